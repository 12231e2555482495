/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Mesh extends Node
{
	private VertexBuffer vertices;
	private IndexBuffer[] submeshes;
	private Appearance[] appearances;

	public Mesh(VertexBuffer vertices, IndexBuffer submesh, Appearance appearance)
	{
		this.vertices = vertices;
		submeshes = new IndexBuffer[] { submesh };
		appearances = new Appearance[] { appearance };
	}

	public int getSubmeshCount()
	{
		return submeshes.length;
	}

	public Appearance getAppearance(int index)
	{
		return appearances[index];
	}

	public void setAppearance(int index, Appearance appearance)
	{
		appearances[index] = appearance;
	}

	public VertexBuffer getVertexBuffer()
	{
		return vertices;
	}
}
