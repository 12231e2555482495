/**
 * Constant ItemData profile for one part in group 1, where every getter returns a static array or
 * a literal. Unlike the three-part profile, its pivot, size and rotation arrays are non-null, and
 * its uniform scale is 4136.
 */
public final class EffectProfileB implements ItemData {

	private final static int[]	extraC	= { 0, -910, 0 };

	private final static int[]	zeroOffsets	= { 0, 0, 0 };

	private final static int[]	scales	= { 4136, 4136, 4136 };

	private final static int[]	zeros	= { 0, 0, 0 };

	private final static int[]	modulation	= { 2008 };

	/**
	 * Six rows of nine values: the first entry rises from 0 to 8192, and the third is fixed at
	 * 1500. getOffsets returns this table.
	 */
	private final static int[]	envelopePoints	= {
			0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895,

			2726, 0, 1500, -1369, 4096, 0, 0, 2343, -1556,

			4099, 0, 1500, 3, 4096, 0, 0, 2919, -1873,

			5494, 0, 1500, 1397, 4096, 0, 0, 1786, -2196,

			6861, 0, 1500, 2765, 4096, 0, 0, 1960, -1731,

			8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1784 };

	private final static int[]	extraB	= { 1594, 1383, 2274 };

	/**
	 * Single-entry list handed out by getPivots.
	 */
	private final static int[]	extraA	= { 1 };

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
