/**
 * Constant ItemData profile for one part in group 1, with the same scale and weight as the other
 * single-part profile. Its pivot, rotation and size getters return null, and its offset table is
 * denser.
 */
public final class EffectProfileC implements ItemData {

	private final static int[]	extraC		= null;

	private final static int[]	zeroOffsets	= { 0, 0, 0 };

	private final static int[]	scales		= { 4136, 4136, 4136 };

	private final static int[]	zeros		= { 0, 0, 0 };

	/**
	 * Single index returned by getIndices.
	 */
	private final static int[]	modulation	= { 2005 };

	/**
	 * Nine rows of nine values whose first entry rises from 0 to 8192 and whose third entry stays
	 * at 1500. The first and last rows differ only in their first and fourth values.
	 */
	private final static int[]	envelopePoints	= {
			0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895,

			2122, 0, 1500, -1973, 4096, 0, 0, 1930, -1082,

			2784, 0, 1500, -1311, 4096, 0, 0, 1868, -659,

			3576, 0, 1500, -519, 4096, 0, 0, 2024, -153,

			4691, 0, 1500, 595, 4096, 0, 0, 2247, -380,

			4772, 0, 1500, 676, 4096, 0, 0, 2263, -1251,

			5453, 0, 1500, 1357, 4096, 0, 0, 2395, -1234,

			6346, 0, 1500, 2250, 4096, 0, 0, 2308, -1220,

			8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895 };

	private final static int[]	extraB		= null;

	private final static int[]	extraA		= null;

	public final int getPartCount() {
		return 1;
	}

	public final int getStartIndex() {
		return 0;
	}

	public final int getLayer() {
		return 0;
	}

	public final int getGroup() {
		return 1;
	}

	public final int getWeight() {
		return 130;
	}

	public final int[] getOffsets() {
		return envelopePoints;
	}

	public final int[] getIndices() {
		return modulation;
	}

	public final int[] getPivots() {
		return extraA;
	}

	public final int[] getRotations() {
		return extraC;
	}

	public final int[] getSizes() {
		return extraB;
	}

	public final int[] getAngles() {
		return zeroOffsets;
	}

	public final int[] getScales() {
		return scales;
	}

	public final int[] getTranslations() {
		return zeros;
	}
}
