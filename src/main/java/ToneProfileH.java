/**
 * Constant ItemData like the other profiles, except that getPartCount returns 3 instead of 1 and
 * getGroup returns 2. Its arrays are static, shared and returned under getter names that differ
 * from the fields, such as getPivots for loopCounts.
 */
public final class ToneProfileH implements ItemData {

    /**
     * 63 values in seven runs of nine, with first entries rising from 0 to 8192. Two runs have a
     * fifth value of 4095 and a nonzero seventh value (1 and -4), where every other run in these
     * tables has 4096 and 0.
     */
    private static final int[] curveData = {
        0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1346,
        0, 1500, -2749, 4095, 0, 1, 2405, -1737, 2696,
        0, 1500, -1399, 4096, 0, 0, 2793, -778, 4118,
        0, 1500, 22, 4095, 0, -4, 2868, -339, 5481,
        0, 1500, 1384, 4096, 0, 0, 2661, -1354, 6849,
        0, 1500, 2753, 4096, 0, 0, 2303, -1630, 8192,
        0, 1500, 4095, 4096, 0, 0, 2129, -1873
    };
    private static final int[] sampleIds = {2024, 2025};
    private static final int[] startValues = {0, 0, 0, 0, 0, 0};
    private static final int[] endValues = {0, 0, 0, 0, 0, 0};
    private static final int[] durations = {4136, 4136, 4136, 4136, 4136, 4136};
    private static final int[] loopCounts = {1};
    private static final int[] rates = {61, 1383, 252};
    private static final int[] deltas = {0, -1251, 0};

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
        return curveData;
    }

    public final int[] getIndices() {
        return sampleIds;
    }

    public final int[] getPivots() {
        return loopCounts;
    }

    public final int[] getRotations() {
        return deltas;
    }

    public final int[] getSizes() {
        return rates;
    }

    public final int[] getAngles() {
        return endValues;
    }

    public final int[] getScales() {
        return durations;
    }

    public final int[] getTranslations() {
        return startValues;
    }
}
