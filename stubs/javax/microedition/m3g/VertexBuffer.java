/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class VertexBuffer extends Object3D
{
	private VertexArray positions;
	private float positionScale;
	private float[] positionBias;
	private VertexArray[] texCoords = new VertexArray[2];
	private float[] texCoordScales = new float[2];
	private int defaultColor = 0xFFFFFFFF;

	public void setPositions(VertexArray positions, float scale, float[] bias)
	{
		this.positions = positions;
		positionScale = scale;
		positionBias = bias;
	}

	public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias)
	{
		this.texCoords[index] = texCoords;
		texCoordScales[index] = scale;
	}

	public void setDefaultColor(int argb)
	{
		defaultColor = argb;
	}
}
