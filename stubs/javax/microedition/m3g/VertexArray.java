/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class VertexArray extends Object3D
{
	private int components;
	private byte[] values;

	public VertexArray(int numVertices, int numComponents, int componentSize)
	{
		components = numComponents;
		values = new byte[numVertices * numComponents];
	}

	public void set(int firstVertex, int numVertices, byte[] values)
	{
		System.arraycopy(values, 0, this.values, firstVertex * components, numVertices * components);
	}
}
