/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Transform
{
	private float[] m = new float[16];

	public Transform()
	{
		setIdentity();
	}

	public void setIdentity()
	{
		for (int i = 0; i < 16; i++)
		{
			m[i] = (i % 5 == 0) ? 1 : 0;
		}
	}

	public void set(Transform transform)
	{
		System.arraycopy(transform.m, 0, m, 0, 16);
	}

	/** @param matrix a row-major 4x4 matrix */
	public void set(float[] matrix)
	{
		System.arraycopy(matrix, 0, m, 0, 16);
	}

	public void postTranslate(float tx, float ty, float tz)
	{
		postMultiply(new float[] { 1, 0, 0, tx, 0, 1, 0, ty, 0, 0, 1, tz, 0, 0, 0, 1 });
	}

	public void postScale(float sx, float sy, float sz)
	{
		postMultiply(new float[] { sx, 0, 0, 0, 0, sy, 0, 0, 0, 0, sz, 0, 0, 0, 0, 1 });
	}

	/** this = this * b */
	private void postMultiply(float[] b)
	{
		float[] r = new float[16];
		for (int i = 0; i < 4; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				float s = 0;
				for (int k = 0; k < 4; k++)
				{
					s += m[4 * i + k] * b[4 * k + j];
				}
				r[4 * i + j] = s;
			}
		}
		m = r;
	}
}
