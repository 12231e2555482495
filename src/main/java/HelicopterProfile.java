/**
 * A static mesh profile used for helicopters.
 */
public final class HelicopterProfile implements ItemData 
{
	/** Helicopter submesh data	*/
	private static final int STATS[]		= {	0,		0,		1500,		-4096,		4096,		0,			0,		2129,		-1890,		1260,			0,		1500,		-2835,		4096,		0,			0,		2120,		-1449,		2741,			0,		1500,		-1354,		4096,		0,			0,		2108,		-1707,		4035,			0,		1500,		-60,		4096,		0,			0,		2461,		-1933,		5880,			0,		1500,		1784,		4096,		0,			0,		2963,		-1111,		8192,			0,		1500,		4096,		4096,		0,			0,		2129,		-1895},
			INDICES[]		= {	2003												},
			TRANSLATIONS[]	= { 0, 0, 0 },
			ANGLES[]		= {	0, 0, 0												},
			SCALES[]		= {	4136, 4136, 4136									},
			PIVOTS[]		= {	4													},
			SIZES[]			= {	867, 1385, -253										},
			ROTATIONS[]		= {	0, -3299, 0											};

	/**
	 * One part, matching the single entries in INDICES and PIVOTS.
	 */
	public final int getPartCount() { return 1; }

	public final int getStartIndex() { return 0; }

	public final int getLayer() { return 0; }

	/**
	 * Group 1 and weight 130 are the same in every profile shown.
	 */
	public final int getGroup() { return 1; }

	public final int getWeight() { return 130; }

	/**
	 * Returns STATS itself, not a copy, so a caller that writes into it changes the data for every
	 * HelicopterProfile; it holds six rows of nine ints whose first values climb from 0 to 8192.
	 */
	public final int[] getOffsets() { return STATS; }

	public final int[] getIndices() { return INDICES; }

	public final int[] getPivots() { return PIVOTS; }

	public final int[] getRotations() { return ROTATIONS; }

	public final int[] getSizes() { return SIZES; }

	public final int[] getAngles() { return ANGLES; }

	/**
	 * All three scales are 4136, while SoldierProfile uses 4096.
	 */
	public final int[] getScales() { return SCALES; }

	public final int[] getTranslations() { return TRANSLATIONS; }
}
