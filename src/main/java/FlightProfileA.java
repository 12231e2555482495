/**
 * Holds one fixed ItemData record as static int tables and constant values. Each getter returns a
 * shared array reference or a literal, so no work happens per call and nothing is copied. A caller
 * that writes into a returned array changes it for every user. The layer, start index, part count,
 * group and weight match FlightProfileC, but the tables are longer and the pivot list has a second
 * entry.
 */
public final class FlightProfileA implements ItemData
{

	// members
	private static final int trajectory[] = {
		0x00000000, 0x00000000, 0x000005DC, 0xFFFFF000, 0x00001000, 0x00000000, 0x00000000, 0x00000851,
		0xFFFFF8AF, 0x00000569, 0x00000000, 0x000005DC, 0xFFFFF56A, 0x00001000, 0x00000000, 0x00000000,
		0x000007D7, 0xFFFFFA93, 0x0000080B, 0x00000000, 0x000005DC, 0xFFFFF80C, 0x00001000, 0x00000000,
		0x00000000, 0x000008F0, 0xFFFFFB7F, 0x00000D1D, 0x00000000, 0x000005DC, 0xFFFFFD1E, 0x00001000,
		0x00000000, 0x00000000, 0x00000B0D, 0xFFFFFB2E, 0x00001030, 0x00000000, 0x000005DC, 0x00000030,
		0x00001000, 0x00000000, 0x00000000, 0x00000A30, 0xFFFFFAFC, 0x000016B4, 0x00000000, 0x000005DC,
		0x000006B4, 0x00001000, 0x00000000, 0x00000000, 0x0000085C, 0xFFFFF8EB, 0x000017FB, 0x00000000,
		0x000005DC, 0x000007FA, 0x00001000, 0x00000000, 0x00000000, 0x0000085A, 0xFFFFF884, 0x00002000,
		0x00000000, 0x000005DC, 0x00000FFF, 0x00001000, 0x00000000, 0x00000000, 0x00000851, 0xFFFFF89E};
	private static final int waypointTimes[] = {
		0x000007D2};
	private static final int offsetsA[] = {
		0, 0, 0};
	private static final int offsetsB[] = {
		0, 0, 0};
	private static final int scales[] = {
		0x00001028, 0x00001028, 0x00001028};
	private static final int counts[] = {
		1, 5};
	private static final int velocities[] = {
		0xFFFFFE5E, 0x00000567, 0x00000805, 0x000007A2, 0x0000068C, 0x0000025B};
	private static final int angles[] = {
		0, 0xFFFFF800, 0, 0, 0xFFFFFAE4, 0};

	
	// methods

    public FlightProfileA()
    {
    }

	// getters

    public final int getLayer()
    {
        return 0;
    }

    /**
     * Returns the 72-entry trajectory table, twice the length of FlightProfileC's offsets table.
     */
    public final int[] getOffsets()
    {
        return trajectory;
    }

	public final int[] getIndices()
    {
		return waypointTimes;
    }
	
	/**
	 * Returns offsetsA, not the table named angles. offsetsB goes out through getAngles, and
	 * angles through getRotations; both zero tables are separate three-entry arrays.
	 */
	public final int[] getTranslations()
    {
		return offsetsA;
    }

	public final int[] getAngles()
    {
		return offsetsB;
    }

	public final int[] getScales()
    {
		return scales;
    }

	/**
	 * Returns counts, which has two entries, while velocities and angles hold six each.
	 * FlightProfileC pairs a single pivot entry with three-entry sizes and rotations.
	 */
	public final int[] getPivots()
    {
		return counts;
    }

	/**
	 * Returns the velocities table, so the sizes read by callers are these six values.
	 */
	public final int[] getSizes()
    {
		return velocities;
    }

	public final int[] getRotations()
    {
		return angles;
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
