/**
 * Provides one fixed ItemData record in group 3 from static tables and constant values. Each
 * getter returns a shared array or a literal, so writes through a returned array affect every
 * user. The pivots table has three entries, sizes and rotations have nine each, and every rotation
 * is zero.
 */
public final class ItemDataN implements ItemData
{

	// members
	private static final int offsets[] = {
		0, 0, 0, 0xFFFFF000, 0x00001000, 0, 0, 0x000006D6,
		0xFFFFF92A, 0x00002000, 0, 0, 0x00001000, 0x00001000, 0, 0,
		0x000006D6, 0xFFFFF92A};
	private static final int indices[] = {
		0x000003EC};
	private static final int translations[] = {
		0, 0, 0};
	private static final int angles[] = {
		0, 0, 0};
	private static final int scales[] = {
		0x00001000, 0x00001000, 0x00001000};
	private static final int pivots[] = {
		11, 9, 11};
	private static final int sizes[] = {
		0xFFFFFD7C, 0x0000045C, 0x00000D06, 0xFFFFFC1F, 0, 0xFFFFFAEB, 0x00000155, 0x000002FD,
		0xFFFFF3BE};
	private static final int rotations[] = {
			0, 0, 0, 0, 0, 0, 0, 0, 0};

	
	// methods

    public ItemDataN()
    {
    }

	// getters

	public final int getLayer()
    {
        return 0;
    }

    /**
     * Offsets hold 18 entries, half of FlightProfileC's 36.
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
        return 3;
    }

	public final int getWeight()
    {
        return 130;
    }
}
