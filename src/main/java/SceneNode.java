/**
 * Scene-graph node that, when dirty or forced, rebuilds its world transform from its owner's and
 * refits its bounding sphere. It can also print its name indented two spaces per depth level.
 */
public abstract class SceneNode extends GraphNode {

	public int			radius					= 0;

	public SceneNode(String name) {
		super(name);
	}

	public SceneNode() {
	}

	public void updateTree(boolean recurse) {
		if (dirty || recurse) {

			// Compute world-space transform
			if (owner != null) {
				transformB = owner.transformB.multiply(transformA, transformB);
			} else {
				transformB.set(transformA);
			}
			// Compute bounding sphere.
			int[] m = transformB.scale;
			int maximum = Math.max(Math.max(Math.abs(m[0]), Math.abs(m[1])), Math.abs(m[2]));
			// Scale is fixed point with 4096 as one, so a largest scale of 8192 and a radius of
			// 100 give a bound of 200.
			int r = (maximum * radius) >> 12;
			bounds.set(transformB.getX(), transformB.getY(), transformB
					.getZ(), r);

			dirty = false;
			enabled = false;
		}
	}

	public final String describe(String start, int depth) {

		for (int c = 0; c < depth; c++) {
			start += "  ";
		}
		start += name + '\n';

		return start;
	}
}
