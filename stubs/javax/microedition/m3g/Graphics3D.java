/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Graphics3D
{
	private static Graphics3D instance;

	private Object target;

	private Graphics3D()
	{
	}

	public static Graphics3D getInstance()
	{
		if (instance == null)
		{
			instance = new Graphics3D();
		}
		return instance;
	}

	public void bindTarget(Object target)
	{
		this.target = target;
	}

	public void releaseTarget()
	{
		target = null;
	}

	/** Draws nothing. */
	public void clear(Background background)
	{
	}

	/** Draws nothing; node may be null. */
	public void render(Node node, Transform transform)
	{
	}

	public void setCamera(Camera camera, Transform transform)
	{
	}
}
