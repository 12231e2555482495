/**
 * @brief A camera node: the view volume, culling and projection.
 * The camera looks down its local -Z axis.
 */
public abstract class Scene extends SceneNode
{
	/** @brief Viewport size */
	public int width, height;

	/** @brief Vertical field of view (4096 per turn) and clip distances */
	private int fov, near, far;

	/** @brief Inward frustum normals in camera space (Q12): near, far, left, right, bottom, top */
	private int[] normals = new int[18];

	/** @brief The frustum planes in world space: normals (Q12) and distances */
	private int[] planes = new int[18];
	private int[] distances = new int[6];

	/** @brief Scratch transform and vector */
	private Matrix4 view = new Matrix4();
	private Vector3 point = new Vector3();

	/**
	 * @brief Creates the camera used by the game.
	 */
	public static Scene create(int width, int height, int fov, int near, int far)
	{
		return new SceneCamera(width, height, fov, near, far);
	}

	public Scene(int width, int height, int fov, int near, int far, String name)
	{
		super(name);
		this.width = width;
		this.height = height;
		setPerspective(fov, near, far);
	}

	/**
	 * @brief Sets the view volume.
	 * @param fov vertical field of view, 4096 per turn
	 */
	public void setPerspective(int fov, int near, int far)
	{
		this.fov = fov;
		this.near = near;
		this.far = far;
		int s = FixedMath.sin(fov >> 1), c = FixedMath.cos(fov >> 1);
		// horizontal half-angle from the aspect ratio
		long hx = (long)c * height, hz = (long)s * width;
		double l = Math.sqrt((double)(hx * hx + hz * hz));
		// The side normal leans by the vertical half angle scaled by the aspect ratio. For
		// example, with a 1024 field of view, width 240 and height 320, cx is 3277 and sx 2458.
		int cx = (int)(hx * 4096 / l), sx = (int)(hz * 4096 / l);
		int[] n = { 0, 0, -4096, 0, 0, 4096, cx, 0, -sx, -cx, 0, -sx, 0, c, -s, 0, -c, -s };
		System.arraycopy(n, 0, normals, 0, 18);
	}

	/**
	 * @brief Updates the world transform and the world frustum planes.
	 */
	public void updateTree(boolean recurse)
	{
		super.updateTree(recurse);
		// the rotation alone, to turn the normals into world space
		view.set(transformB);
		// The translation is cleared and the scale forced to 4096, so the normals are only
		// rotated.
		view.setScale(4096, 4096, 4096);
		view.setPosition(0, 0, 0);
		int x = transformB.getX(), y = transformB.getY(), z = transformB.getZ();
		int dx = transformB.getZAxisX(), dy = transformB.getZAxisY(), dz = transformB.getZAxisZ();
		for (int i = 0; i < 6; i++)
		{
			point.set(normals[3 * i], normals[3 * i + 1], normals[3 * i + 2]);
			view.transform(point);
			planes[3 * i] = point.x;
			planes[3 * i + 1] = point.y;
			planes[3 * i + 2] = point.z;
			// The side planes pass through the camera. Near and far pass through points at those
			// depths along -Z.
			int px = x, py = y, pz = z;
			if (i < 2)
			{
				int depth = i == 0 ? near : far;
				px -= dx * depth >> 12;
				py -= dy * depth >> 12;
				pz -= dz * depth >> 12;
			}
			// Long products keep Q12 normals times world coordinates from overflowing.
			distances[i] = (int)((long)point.x * px + (long)point.y * py + (long)point.z * pz >> 12);
		}
	}

	/**
	 * @brief Tests a bounding sphere against the view volume.
	 * @return false if the sphere is wholly outside
	 */
	public final boolean isInView(Bounds b)
	{
		for (int i = 0; i < 6; i++)
		{
			long d = ((long)planes[3 * i] * b.center.x + (long)planes[3 * i + 1] * b.center.y + (long)planes[3 * i + 2] * b.center.z >> 12) - distances[i];
			// A sphere is culled only when it lies wholly behind one plane, so spheres near the
			// corners can still pass.
			if (d < -b.radius)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * @brief Projects a world point to screen coordinates, in place.
	 * @return false if the point lies behind the near plane
	 */
	public final boolean project(Vector3 v)
	{
		transformB.invert(view).transform(v);
		// Points in front of the camera have z below -near.
		if (v.z >= -near)
		{
			return false;
		}
		// This is the focal length in pixels, half the height over the tangent of the half angle.
		// For example, height 320 and a 1024 field of view give 160.
		int f = (height >> 1) * FixedMath.cos(fov >> 1) / FixedMath.sin(fov >> 1);
		int x = (width >> 1) + (int)((long)v.x * f / -v.z);
		// Screen y grows downwards.
		int y = (height >> 1) - (int)((long)v.y * f / -v.z);
		v.x = x;
		v.y = y;
		return true;
	}

	/**
	 * @brief Cameras draw nothing.
	 */
	public void render(Scene scene, Renderer renderer)
	{
	}

	/**
	 * @brief Makes this camera the one the 3-D pass renders with.
	 */
	public abstract void applyCamera();
}
