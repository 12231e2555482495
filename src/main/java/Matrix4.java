/**
 * @brief An affine transform in fixed point: per-axis scale, rotation and translation.
 * A point p maps to R * (S * p) + T. Scale and rotation are Q12 (4096 = 1.0), the translation is in world units,
 * the Euler angles use 4096 units per turn and the rotation is built as Ry * Rx * Rz.
 */
public final class Matrix4
{
	/** @brief Scale along X, Y and Z (Q12) */
	public int[] scale = new int[3];

	/** @brief Rotation, row-major; its columns are the local X, Y and Z axes (Q12) */
	private int[] rotation = new int[9];

	/** @brief Translation */
	private int tx, ty, tz;

	/** @brief Euler angles around X, Y and Z */
	private int angleX, angleY, angleZ;

	/**
	 * @brief Creates the identity.
	 */
	public Matrix4()
	{
		// The translation and the angles start at 0.
		scale[0] = scale[1] = scale[2] = 4096;
		rotation[0] = rotation[4] = rotation[8] = 4096;
	}

	/**
	 * @brief Adds to the translation.
	 */
	public final void translate(int x, int y, int z)
	{
		tx += x;
		ty += y;
		tz += z;
	}

	/**
	 * @brief Sets the translation.
	 */
	public final void setPosition(int x, int y, int z)
	{
		tx = x;
		ty = y;
		tz = z;
	}

	/**
	 * @brief Adds to the Euler angles.
	 */
	public final void rotate(int x, int y, int z)
	{
		// The angles add up and the matrix is rebuilt from the totals, so repeated small turns
		// cause no drift.
		setRotation(angleX + x, angleY + y, angleZ + z);
	}

	/**
	 * @brief Sets the Euler angles.
	 */
	public final void setRotation(int x, int y, int z)
	{
		angleX = x;
		angleY = y;
		angleZ = z;
		// Any int angle works, since sin masks it to one turn.
		int sx = FixedMath.sin(x), cx = FixedMath.cos(x);
		int sy = FixedMath.sin(y), cy = FixedMath.cos(y);
		int sz = FixedMath.sin(z), cz = FixedMath.cos(z);
		// Ry * Rx
		int a0 = cy, a1 = sy * sx >> 12, a2 = sy * cx >> 12;
		int a3 = 0, a4 = cx, a5 = -sx;
		int a6 = -sy, a7 = cy * sx >> 12, a8 = cy * cx >> 12;
		// (Ry * Rx) * Rz
		rotation[0] = (a0 * cz + a1 * sz) >> 12;
		rotation[1] = (a1 * cz - a0 * sz) >> 12;
		// Rz leaves the third column as it is.
		rotation[2] = a2;
		rotation[3] = (a3 * cz + a4 * sz) >> 12;
		rotation[4] = (a4 * cz - a3 * sz) >> 12;
		rotation[5] = a5;
		rotation[6] = (a6 * cz + a7 * sz) >> 12;
		rotation[7] = (a7 * cz - a6 * sz) >> 12;
		rotation[8] = a8;
	}

	/**
	 * @brief Sets the scale.
	 */
	public final void setScale(int x, int y, int z)
	{
		scale[0] = x;
		scale[1] = y;
		scale[2] = z;
	}

	/**
	 * @brief Copies another transform.
	 */
	public final void set(Matrix4 m)
	{
		// The angles are copied as well, so a later rotate continues from the angles of m.
		System.arraycopy(m.scale, 0, scale, 0, 3);
		System.arraycopy(m.rotation, 0, rotation, 0, 9);
		tx = m.tx;
		ty = m.ty;
		tz = m.tz;
		angleX = m.angleX;
		angleY = m.angleY;
		angleZ = m.angleZ;
	}

	/**
	 * @brief Sets the rotation's columns to the given X, Y and Z axes.
	 */
	public final void setBasis(Vector3 a, Vector3 b, Vector3 c)
	{
		// The angles are left unchanged, so a later rotate or setRotation rebuilds the matrix from
		// them and discards this basis.
		rotation[0] = a.x;
		rotation[3] = a.y;
		rotation[6] = a.z;
		rotation[1] = b.x;
		rotation[4] = b.y;
		rotation[7] = b.z;
		rotation[2] = c.x;
		rotation[5] = c.y;
		rotation[8] = c.z;
	}

	/**
	 * @brief Composes this (parent) with a (child): out = this * a.
	 * @return out
	 */
	public final Matrix4 multiply(Matrix4 a, Matrix4 out)
	{
		int[] r = rotation, b = a.rotation;
		// The rotation and the translation are computed into temporaries before out is written, so
		// out may be this or a; apply relies on this.
		int[] m = new int[9];
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				m[3 * i + j] = (r[3 * i] * b[j] + r[3 * i + 1] * b[3 + j] + r[3 * i + 2] * b[6 + j]) >> 12;
			}
		}
		// The child's translation is scaled by this scale and then rotated, matching R * (S * p) +
		// T. The long type keeps the products from overflowing.
		long x = (long)scale[0] * a.tx >> 12;
		long y = (long)scale[1] * a.ty >> 12;
		long z = (long)scale[2] * a.tz >> 12;
		int nx = tx + (int)(r[0] * x + r[1] * y + r[2] * z >> 12);
		int ny = ty + (int)(r[3] * x + r[4] * y + r[5] * z >> 12);
		int nz = tz + (int)(r[6] * x + r[7] * y + r[8] * z >> 12);
		// The scales multiply axis by axis in Q12; e.g. 8192 times 2048 gives 4096.
		out.scale[0] = (int)((long)scale[0] * a.scale[0] >> 12);
		out.scale[1] = (int)((long)scale[1] * a.scale[1] >> 12);
		out.scale[2] = (int)((long)scale[2] * a.scale[2] >> 12);
		System.arraycopy(m, 0, out.rotation, 0, 9);
		out.tx = nx;
		out.ty = ny;
		out.tz = nz;
		return out;
	}

	/**
	 * @brief Computes the inverse of this transform.
	 * @return out
	 */
	public final Matrix4 invert(Matrix4 out)
	{
		int[] r = rotation;
		// The reciprocal in Q12; e.g. a scale of 8192 (2.0) gives 2048 (0.5). A zero scale throws
		// ArithmeticException.
		int sx = (1 << 24) / scale[0], sy = (1 << 24) / scale[1], sz = (1 << 24) / scale[2];
		// The translation multiplied by the transposed rotation.
		long x = (long)r[0] * tx + (long)r[3] * ty + (long)r[6] * tz >> 12;
		long y = (long)r[1] * tx + (long)r[4] * ty + (long)r[7] * tz >> 12;
		long z = (long)r[2] * tx + (long)r[5] * ty + (long)r[8] * tz >> 12;
		// The transpose, which is the inverse of a pure rotation.
		int[] m = { r[0], r[3], r[6], r[1], r[4], r[7], r[2], r[5], r[8] };
		System.arraycopy(m, 0, out.rotation, 0, 9);
		out.scale[0] = sx;
		out.scale[1] = sy;
		out.scale[2] = sz;
		// sx times x is computed in long.
		out.tx = (int)(-sx * x >> 12);
		out.ty = (int)(-sy * y >> 12);
		out.tz = (int)(-sz * z >> 12);
		return out;
	}

	/**
	 * @brief Composes this with m in place: this = this * m.
	 */
	public final void apply(Matrix4 m)
	{
		multiply(m, this);
	}

	/**
	 * @brief Transforms a point in place.
	 * @return v
	 */
	public final Vector3 transform(Vector3 v)
	{
		// Scale comes before the rotation, in the same order as multiply.
		long x = (long)scale[0] * v.x >> 12;
		long y = (long)scale[1] * v.y >> 12;
		long z = (long)scale[2] * v.z >> 12;
		int[] r = rotation;
		v.x = tx + (int)(r[0] * x + r[1] * y + r[2] * z >> 12);
		v.y = ty + (int)(r[3] * x + r[4] * y + r[5] * z >> 12);
		v.z = tz + (int)(r[6] * x + r[7] * y + r[8] * z >> 12);
		return v;
	}

	/**
	 * @brief Copies the translation into v.
	 * @return v
	 */
	public final Vector3 getPosition(Vector3 v)
	{
		v.set(tx, ty, tz);
		return v;
	}

	/**
	 * @brief Writes the transform as a row-major 4x4 float matrix.
	 */
	public final void fill(float[] f)
	{
		for (int i = 0; i < 3; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				// Column j is scaled by scale[j], so the result is R * S. Dividing by 1 << 24
				// removes both Q12 factors; e.g. 4096 times 4096 gives 1.0.
				f[4 * i + j] = (float)((long)rotation[3 * i + j] * scale[j]) / (1 << 24);
			}
		}
		// The translation is written unscaled, in world units.
		f[3] = tx;
		f[7] = ty;
		f[11] = tz;
		f[12] = f[13] = f[14] = 0;
		f[15] = 1;
	}

	public final int getX()
	{
		return tx;
	}

	public final int getY()
	{
		return ty;
	}

	public final int getZ()
	{
		return tz;
	}

	/**
	 * @brief The local Z axis in world space (Q12, without scale).
	 */
	public final int getZAxisX()
	{
		// The third column, row by row.
		return rotation[2];
	}

	public final int getZAxisY()
	{
		return rotation[5];
	}

	public final int getZAxisZ()
	{
		return rotation[8];
	}
}
