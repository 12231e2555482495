/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Texture2D extends Transformable
{
	private Image2D image;
	/** 228 FUNC_REPLACE; 241 WRAP_REPEAT */
	private int blending = 227, wrapS = 241, wrapT = 241;

	public Texture2D(Image2D image)
	{
		if (image == null)
		{
			throw new NullPointerException();
		}
		this.image = image;
	}

	public Image2D getImage()
	{
		return image;
	}

	public void setBlending(int func)
	{
		blending = func;
	}

	public void setWrapping(int wrapS, int wrapT)
	{
		this.wrapS = wrapS;
		this.wrapT = wrapT;
	}
}
