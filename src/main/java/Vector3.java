// Components are fixed-point values with 12 fractional bits.
public final class Vector3
{

	// members
	public int x;
	public int y;
	public int z;


	// methods

	public Vector3(int i, int j, int k)
	{
		x = i;
		y = j;
		z = k;
	}

	public Vector3()
	{
		z = 0;
		y = 0;
		x = 0;
	}

	public final void set(Vector3 vector3 )
	{
		x = vector3.x;
		y = vector3.y;
		z = vector3.z;
	}

	public final void set(int i, int j, int k)
	{
		x = i;
		y = j;
		z = k;
	}

	public final int dot(Vector3 vector3 )
	{
		// Each product is shifted back 12 bits before summing, e.g. (4096,0,0)·(8192,0,0) gives
		// 4096*8192>>12 = 8192. The int multiply wraps once a product passes 2^31 - 1.
		return (x * vector3.x >> 12) + (y * vector3.y >> 12) + (z * vector3.z >> 12);
	}

	public final Vector3 cross(Vector3 vector3 , Vector3 result)
	{
		result.x = (y * vector3.z >> 12) - (z * vector3.y >> 12);
		result.y = (z * vector3.x >> 12) - (x * vector3.z >> 12);
		result.z = (x * vector3.y >> 12) - (y * vector3.x >> 12);
		return result;
	}

	public final void cross(Vector3 vector3 )
	{
		// The old components are saved first because each new component needs two of the old ones.
		int i = x;
		int j = y;
		int k = z;
		x = (j * vector3.z >> 12) - (k * vector3.y >> 12);
		y = (k * vector3.x >> 12) - (i * vector3.z >> 12);
		z = (i * vector3.y >> 12) - (j * vector3.x >> 12);
	}

	public final void add(Vector3 vector3 )
	{
		x += vector3.x;
		y += vector3.y;
		z += vector3.z;
	}

	public final void subtract(Vector3 vector3 )
	{
		x -= vector3.x;
		y -= vector3.y;
		z -= vector3.z;
	}

	public final void scale(int i)
	{
		// Multiplies in long so large components do not wrap before the shift, then truncates back
		// to int.
		x = (int)((long)i * (long)x >> 12);
		y = (int)((long)i * (long)y >> 12);
		z = (int)((long)i * (long)z >> 12);
	}

	public final Vector3 normalizeTo(Vector3 result)
	{
		// The squared length is summed in long, then narrowed to int for FixedMath.invSqrt, whose
		// result scales each component.
		int i = (int)((((long)x * (long)x >> 12) + ((long)y * (long)y >> 12) + ((long)z * (long)z >> 12)));
		i = FixedMath.invSqrt(i);
		result.x = x * i >> 12;
		result.y = y * i >> 12;
		result.z = z * i >> 12;
		return result;
	}

	public final void normalize()
	{
		// Passing this works because each component reads only its own old value, after the scale
		// factor is computed.
		normalizeTo(this);
	}

	public final String toString()
	{
		return new StringBuffer().append("AEVector3D | ").append(x).append(",\t").append(y).append(",\t").append(z).toString();
	}

	
}
