/**
 * @brief A bounding sphere.
 */
public final class Bounds
{
	/** @brief Centre of the sphere */
	public Vector3 center = new Vector3();

	/** @brief Radius of the sphere, 0 for an empty one */
	public int radius;

	/**
	 * @brief Sets the centre and the radius.
	 */
	public final void set(int x, int y, int z, int r)
	{
		center.set(x, y, z);
		radius = r;
	}

	/**
	 * @brief Grows this sphere to enclose another one.
	 */
	public final void include(Bounds o)
	{
		if (o.radius == 0)
		{
			return;
		}
		if (radius == 0)
		{
			set(o.center.x, o.center.y, o.center.z, o.radius);
			return;
		}
		// The squares are summed in long.
		long dx = o.center.x - center.x, dy = o.center.y - center.y, dz = o.center.z - center.z;
		// The distance is rounded down.
		int d = (int)Math.sqrt((double)(dx * dx + dy * dy + dz * dz));
		if (d + o.radius <= radius)
		{
			return;
		}
		// When d is 0, one of these two tests always holds, so the division below never sees d =
		// 0.
		if (d + radius <= o.radius)
		{
			set(o.center.x, o.center.y, o.center.z, o.radius);
			return;
		}
		// Half of d plus both radii, rounded up; e.g. d 10 with radii 4 and 6 gives 10.
		int r = (d + radius + o.radius + 1) >> 1;
		int k = r - radius;
		// Moves the centre k units toward o along the line joining the two centres.
		center.set(center.x + (int)(dx * k / d), center.y + (int)(dy * k / d), center.z + (int)(dz * k / d));
		radius = r;
	}
}
