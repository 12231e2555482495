/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Loader
{
	private Loader()
	{
	}

	/**
	 * Reads the named resource. Model data is not decoded: an existing file answers one empty Group.
	 * @throws java.io.IOException if the resource does not exist or cannot be read
	 */
	public static Object3D[] load(String name) throws java.io.IOException
	{
		java.io.InputStream in = Loader.class.getResourceAsStream(name);
		if (in == null)
		{
			throw new java.io.IOException(name);
		}
		try
		{
			byte[] buffer = new byte[1024];
			while (in.read(buffer) > 0)
			{
			}
		}
		finally
		{
			in.close();
		}
		return new Object3D[] { new Group() };
	}
}
