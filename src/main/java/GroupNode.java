// extends

public class GroupNode extends GraphNode
{

    // members
	public GraphNode firstChild;

	
	// methods

    public GroupNode(String s)
    {
        super(s);
        firstChild = null;
    }

    public GroupNode()
    {
        super("<Group>");
        firstChild = null;
    }

	/**
	 * Prepends the node, so children are visited in reverse order of addition. A null node is
	 * ignored. The owner link is set so that updateTree can reach the parent's transform.
	 */
	public final void addChild(GraphNode graphnode)
    {
        if(graphnode != null)
        {
            graphnode.owner = this;
            graphnode.nextSibling = firstChild;
            firstChild = graphnode;
        }
    }

	/**
	 * Unlinks the node whether it is the head or further along, then clears its owner and sibling
	 * link. A null node, an empty list or a node that is not a child changes nothing.
	 */
	public final void removeChild(GraphNode graphnode)
    {
        if(graphnode != null && firstChild != null)
        {
            if(graphnode == firstChild)
            {
                firstChild = firstChild.nextSibling;
                graphnode.owner = null;
                graphnode.nextSibling = null;
                return;
            }
            for(GraphNode graphnode1 = firstChild; graphnode1 != null; graphnode1 = graphnode1.nextSibling)
                if(graphnode1.nextSibling == graphnode)
                {
                    graphnode1.nextSibling = graphnode1.nextSibling.nextSibling;
                    graphnode.owner = null;
                    graphnode.nextSibling = null;
                    return;
                }
        }
    }

	public final void render(Scene scene, Renderer renderer)
    {
        // A hidden group, or one whose bounds fail the scene's view test, skips its whole subtree.
        if(visible && scene.isInView(bounds))
        {
            for(GraphNode graphnode1 = firstChild; graphnode1 != null; graphnode1 = graphnode1.nextSibling)
                graphnode1.render(scene, renderer);
        }
    }

	/**
	 * flag forces this node and everything below to recompute; otherwise only an enabled node does
	 * work, and only a dirty one rebuilds its transform.
	 */
	public void updateTree(boolean flag)
    {
        if(enabled || flag)
        {
            if(dirty || flag)
            {
				// transformB becomes the parent's transformB combined with transformA; a node
				// without an owner just copies transformA.
				if(super.owner != null)
					transformB = super.owner.transformB.multiply(transformA, transformB);
                else
				{
                    transformB.set(transformA);
				}
            }
			GraphNode graphnode = firstChild;
			while(graphnode != null)
			{
				// Passing dirty || flag makes every descendant rebuild when this transform
				// changed, since theirs depend on it.
				graphnode.updateTree(dirty || flag);
				graphnode = graphnode.nextSibling;
			}
			// Bounds restart at this node's position with radius 0, then grow to hold each child's
			// bounds, so the children must be updated first.
			bounds.set(transformB.getX(), transformB.getY(), transformB.getZ(), 0);
            for(graphnode = firstChild; graphnode != null; graphnode = graphnode.nextSibling)
                bounds.include(graphnode.bounds);

            enabled = false;
            dirty = false;
        }
    }

	/**
	 * Adds two spaces of indent per depth level and threads the growing string through each child,
	 * returning the whole subtree as one string.
	 */
	public final String describe(String s, int i)
    {
        for(int j = 0; j < i; j++)
            s = new StringBuffer().append(s).append("  ").toString();

        String s1 = new StringBuffer().append(s).append(name).append(" |\t").append(bounds.center.x).append("\t\t").append(bounds.center.y).append("\t\t").append(bounds.center.z).append("\t\t").append(bounds.radius).append("\n").toString();
        i++;
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.nextSibling)
            s1 = graphnode.describe(s1, i);

        return s1;
    }

	public final void playAnimation(byte byte0)
    {
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.nextSibling)
            graphnode.playAnimation(byte0);

    }

	public final void setFrame(int i)
    {
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.nextSibling)
            graphnode.setFrame(i);

    }

	/**
	 * Uses |= so that every child is asked; an empty group returns false.
	 */
	public final boolean isAnimating()
    {
        boolean flag = false;
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.nextSibling)
            flag |= graphnode.isAnimating();
        return flag;
    }
}
