/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Material extends Object3D
{
	/** The default colours: ambient (1024), diffuse (2048), emissive (4096) and specular (8192). */
	public int getColor(int target)
	{
		switch (target)
		{
			case 1024:
				return 0x00333333;
			case 2048:
				return 0xFFCCCCCC;
			case 4096:
			case 8192:
				return 0;
		}
		throw new IllegalArgumentException();
	}
}
