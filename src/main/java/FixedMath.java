/**
 * @brief Fixed-point math with 12 fractional bits (4096 = 1.0); angles use 4096 units per turn.
 */
public final class FixedMath
{
	/** @brief Sine of a quarter turn, 1025 entries */
	private static final int[] SINES = new int[1025];

	static
	{
		for (int i = 0; i <= 1024; i++)
		{
			// The table runs from 0 to 1024 inclusive, so the quarter turns at 2048 - a and 4096 -
			// a find an entry. The 0.5 rounds to nearest.
			SINES[i] = (int)(Math.sin(i * Math.PI / 2048.0) * 4096.0 + 0.5);
		}
	}

	/**
	 * @brief Sine of an angle.
	 * @param a the angle, 4096 per turn (any int)
	 * @return the sine in Q12
	 */
	public static int sin(int a)
	{
		// The mask wraps any int, negatives included; e.g. -1 becomes 4095.
		a &= 4095;
		if (a < 1024)
		{
			return SINES[a];
		}
		if (a < 2048)
		{
			return SINES[2048 - a];
		}
		if (a < 3072)
		{
			return -SINES[a - 2048];
		}
		return -SINES[4096 - a];
	}

	/**
	 * @brief Cosine of an angle.
	 * @param a the angle, 4096 per turn (any int)
	 * @return the cosine in Q12
	 */
	public static int cos(int a)
	{
		return sin(a + 1024);
	}

	/**
	 * @brief Inverse square root.
	 * @param x a Q12 value
	 * @return 1 / sqrt(x) in Q12, 0 when x is not positive
	 */
	public static int invSqrt(int x)
	{
		if (x <= 0)
		{
			return 0;
		}
		// 262144 is 4096 times the square root of 4096; e.g. x = 4096 (1.0) returns 4096.
		return (int)(262144.0 / Math.sqrt(x));
	}
}
