/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Appearance extends Object3D
{
	private Material material;
	private CompositingMode compositingMode;
	private PolygonMode polygonMode;
	/**
	 * Two texture units here; JSR 184 devices vary.
	 */
	private Texture2D[] textures = new Texture2D[2];

	public Material getMaterial()
	{
		return material;
	}

	public void setMaterial(Material material)
	{
		this.material = material;
	}

	public void setCompositingMode(CompositingMode compositingMode)
	{
		this.compositingMode = compositingMode;
	}

	public void setPolygonMode(PolygonMode polygonMode)
	{
		this.polygonMode = polygonMode;
	}

	public Texture2D getTexture(int index)
	{
		return textures[index];
	}

	public void setTexture(int index, Texture2D texture)
	{
		textures[index] = texture;
	}
}
