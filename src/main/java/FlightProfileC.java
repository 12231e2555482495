/**
 * Holds one fixed ItemData record as static tables plus constant getters. Each call returns the
 * same shared array, so writing into a result alters the record for all users. Its tables are
 * shorter than FlightProfileA's: one pivot entry with three sizes and three rotations instead of
 * two with six.
 */
public final class FlightProfileC implements ItemData
{

	// members
	private static final int offsets[] = {
		0x00000000, 0x00000000, 0x000005DC, 0xFFFFF001, 0x00001000, 0x00000000, 0x00000000, 0x00000851,
		0xFFFFF899, 0x00000D9C, 0x00000000, 0x000005DC, 0xFFFFFD9D, 0x00001000, 0x00000000, 0x00000000,
		0x000006B6, 0xFFFFF9B6, 0x000012A9, 0x00000000, 0x000005DC, 0x000002A9, 0x00001000, 0x00000000,
		0x00000000, 0x000006B6, 0xFFFFF9B6, 0x00001FFF, 0x00000000, 0x000005DC, 0x00000FFF, 0x00001000,
		0x00000000, 0x00000000, 0x00000851, 0xFFFFF899};
	private static final int indices[] = {
		0x000007E6};
	private static final int translations[] = {
		0, 0, 0};
	private static final int angles[] = {
		0, 0, 0};
	private static final int scales[] = {
		0x00001000, 0x00001000, 0x00001000};
	private static final int pivots[] = {
		1};
	private static final int sizes[] = {
		0xFFFFFC4D, 0x00000567, 0xFFFFF74D};
	private static final int rotations[] = {
		0, 0xFFFFFC00, 0};

	
	// methods

    public FlightProfileC()
    {
    }

	// getters

	public final int getLayer()
    {
        return 0;
    }

    /**
     * Returns the 36-entry table, half the length of FlightProfileA's trajectory.
     */
    public final int[] getOffsets()
    {
        return offsets;
    }

	public final int[] getIndices()
    {
		return indices;
    }

	public final int[] getTranslations()
    {
		return translations;
    }

	public final int[] getAngles()
    {
		return angles;
    }

	/**
	 * All three scale entries are 0x00001000, whereas FlightProfileA's are 0x00001028.
	 */
	public final int[] getScales()
    {
		return scales;
    }

	public final int[] getPivots()
    {
		return pivots;
    }

	public final int[] getSizes()
    {
		return sizes;
    }

	public final int[] getRotations()
    {
		return rotations;
    }

	public final int getStartIndex()
    {
        return 0;
    }

	public final int getPartCount()
    {
        return 1;
    }

	public final int getGroup()
    {
        return 1;
    }

	public final int getWeight()
    {
        return 130;
    }
}
