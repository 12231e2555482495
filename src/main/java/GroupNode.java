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

	public final void addChild(GraphNode graphnode)
    {
        if(graphnode != null)
        {
            graphnode.owner = this;
            graphnode.parent = firstChild;
            firstChild = graphnode;
        }
    }

	public final void removeChild(GraphNode graphnode)
    {
        if(graphnode != null && firstChild != null)
        {
            if(graphnode == firstChild)
            {
                firstChild = firstChild.parent;
                graphnode.owner = null;
                graphnode.parent = null;
                return;
            }
            for(GraphNode graphnode1 = firstChild; graphnode1 != null; graphnode1 = graphnode1.parent)
                if(graphnode1.parent == graphnode)
                {
                    graphnode1.parent = graphnode1.parent.parent;
                    graphnode.owner = null;
                    graphnode.parent = null;
                    return;
                }
        }
    }

	public final void render(Scene scene, Renderer renderer)
    {
        if(visible && scene.isInView(bounds))
        {
            for(GraphNode graphnode1 = firstChild; graphnode1 != null; graphnode1 = graphnode1.parent)
                graphnode1.render(scene, renderer);
        }
    }

	public void setActive(boolean flag)
    {
        if(enabled || flag)
        {
            if(dirty || flag)
            {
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
				graphnode.setActive(dirty || flag);
				graphnode = graphnode.parent;
			}
			bounds.set(transformB.getX(), transformB.getY(), transformB.getZ(), 0);
            for(graphnode = firstChild; graphnode != null; graphnode = graphnode.parent)
                bounds.include(graphnode.bounds);

            enabled = false;
            dirty = false;
        }
    }

	public final String describe(String s, int i)
    {
        for(int j = 0; j < i; j++)
            s = new StringBuffer().append(s).append("  ").toString();

        String s1 = new StringBuffer().append(s).append(name).append(" |\t").append(bounds.center.x).append("\t\t").append(bounds.center.y).append("\t\t").append(bounds.center.z).append("\t\t").append(bounds.radius).append("\n").toString();
        i++;
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.parent)
            s1 = graphnode.describe(s1, i);

        return s1;
    }

	public final void setAlpha(byte byte0)
    {
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.parent)
            graphnode.setAlpha(byte0);

    }

	public final void setLayer(int i)
    {
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.parent)
            graphnode.setLayer(i);

    }

	public final boolean isSelectable()
    {
        boolean flag = false;
        for(GraphNode graphnode = firstChild; graphnode != null; graphnode = graphnode.parent)
            flag |= graphnode.isSelectable();
        return flag;
    }
}
