/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Image2D extends Object3D
{
	private int format;
	private Object image;

	/** @param format 100 RGBA; @param image a javax.microedition.lcdui.Image */
	public Image2D(int format, Object image)
	{
		if (image == null)
		{
			throw new NullPointerException();
		}
		this.format = format;
		this.image = image;
	}
}
