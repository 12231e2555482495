/**
 * Supplies constant tables through the ItemData getters: three parts, start index 0, layer 0,
 * group 2 and weight 130. Each axis has a uniform scale of 4096, and there is a three-value
 * translation. The pivot, rotation and size getters return null, so callers must handle null
 * there.
 */
public final class EffectProfileA implements ItemData {

	private final static int[]	extraC	= null;

	private final static int[]	zeros	= { 0, 0, 0 };

	private final static int[]	scales	= { 4096, 4096, 4096 };

	private final static int[]	offsets	= { -778, 624, -30 };

	private final static int[]	modulation	= { 1009 };

	/**
	 * Four rows of nine values whose first entry climbs from 0 to 8192. getOffsets returns this
	 * array itself, so a caller that writes into it changes it for every later caller.
	 */
	private final static int[]	envelopePoints	= {
			0, 0, 0, -4096, 4096, 0, 0, 1750, -1750,

			3061, 0, 0, -1034, 4096, 0, 0, 1030, -1291,

			5130, 0, 0, 1034, 4096, 0, 0, 1030, -1291,

			8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750 };

	private final static int[]	extraB	= null;

	private final static int[]	extraA	= null;

	public final int getPartCount() {
		return 3;
	}

	public final int getStartIndex() {
		return 0;
	}

	public final int getLayer() {
		return 0;
	}

	public final int getGroup() {
		return 2;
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
		return zeros;
	}

	public final int[] getScales() {
		return scales;
	}

	public final int[] getTranslations() {
		return offsets;
	}
}
