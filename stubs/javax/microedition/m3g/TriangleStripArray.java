/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class TriangleStripArray extends IndexBuffer
{
	private int[] indices;
	private int[] stripLengths;

	public TriangleStripArray(int[] indices, int[] stripLengths)
	{
		this.indices = new int[indices.length];
		System.arraycopy(indices, 0, this.indices, 0, indices.length);
		this.stripLengths = new int[stripLengths.length];
		System.arraycopy(stripLengths, 0, this.stripLengths, 0, stripLengths.length);
	}
}
