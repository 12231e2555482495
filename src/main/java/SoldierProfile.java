/**
 * A static mesh profile used for single soldiers.
 */
public final class SoldierProfile implements ItemData 
{
	/** Soldier submesh data	*/
	private static final int STATS[]		= {	0,		0,		0,	-4096,	4096,	0,	0,	1750,	-1750,	8192,	0,		0,		4096,	4096,	0,		0,	1750,	-1750	};
	/**
	 * One entry, matching getPartCount's 1.
	 */
	private static final int INDICES[]		= {	1004												};
	private static final int TRANSLATIONS[] = { 0, 0, 0 };
	private static final int ANGLES[]		= {	0, 0, 0												};
	private static final int SCALES[]		= {	4096, 4096, 4096									};
	/**
	 * No pivot, size or rotation data: getPivots, getSizes and getRotations return null here,
	 * unlike the vehicle profiles.
	 */
	private static final int PIVOTS[]		= null;
	private static final int SIZES[]		= null;
	private static final int ROTATIONS[]	= null;

	public final int getPartCount() { return 1; }

	public final int getStartIndex() { return 0; }



	public final int getLayer() { return 0; }

	public final int getGroup() { return 1; }

	public final int getWeight() { return 130; }

	/**
	 * Returned directly, not copied; two rows of nine ints, first values 0 and 8192, with the
	 * third value 0 where the vehicle profiles use 1500.
	 */
	public final int[] getOffsets() { return STATS; }

	public final int[] getIndices() { return INDICES; }

	public final int[] getPivots() { return PIVOTS; }

	public final int[] getRotations() { return ROTATIONS; }

	public final int[] getSizes() { return SIZES; }
	
	public final int[] getAngles() { return ANGLES; }

	/**
	 * Plain 4096 scales, where the vehicles use 4136.
	 */
	public final int[] getScales() { return SCALES; }

	public final int[] getTranslations() { return TRANSLATIONS; }
}
