/**
 * A static mesh profile used for tanks.
 */
public final class TankProfile implements ItemData 
{
	/** Tank submesh data	*/
	private static final int STATS[]		= {	0,		0,		1500,		-4096,		4096,		0,			0,		2129,		-1873,		1901,			0,		1500,		-2194,		4095,		0,			1,		2741,		-1399,		2696,			0,		1500,		-1399,		4096,		0,			0,		2997,		-1496,		4118,			0,		1500,		22,			4095,		0,			-3,		3052,		-1669,		5481,			0,		1500,		1384,		4096,		0,			0,		3104,		-1650,		6849,			0,		1500,		2753,		4096,		0,			0,		2612,		-1630,		8192,			0,		1500,		4095,		4096,		0,			0,		2129,		-1873},
			INDICES[]		= {	2001												},
			TRANSLATIONS[]	= { 0, 0, 0 },
			ANGLES[]		= {	0, 0, 0												},
			SCALES[]		= {	4136, 4136, 4136									},
			PIVOTS[]		= {	1													},
			SIZES[]			= {	-199, 1383, 1211									},
			ROTATIONS[]		= {	0, -1592, 0											};

	/**
	 * One part, matching the single entries in INDICES and PIVOTS.
	 */
	public final int getPartCount() { return 1; }

	public final int getStartIndex() { return 0; }

	/**
	 * Layer 0, as in every profile shown.
	 */
	public final int getLayer() { return 0; }

	public final int getGroup() { return 1; }

	public final int getWeight() { return 130; }

	/**
	 * The static STATS array is returned directly, so writes by a caller reach every TankProfile;
	 * it holds seven rows of nine ints, and its first and last rows end in the same 2129, -1873
	 * pair.
	 */
	public final int[] getOffsets() { return STATS; }

	public final int[] getIndices() { return INDICES; }

	public final int[] getPivots() { return PIVOTS; }

	public final int[] getRotations() { return ROTATIONS; }

	public final int[] getSizes() { return SIZES; }

	public final int[] getAngles() { return ANGLES; }

	/**
	 * Scales of 4136 match the jeep and helicopter profiles; only SoldierProfile uses 4096.
	 */
	public final int[] getScales() { return SCALES; }

	public final int[] getTranslations() { return TRANSLATIONS; }
}
