/**
 * Supplies fixed ItemData values: constants from the scalar getters and shared static arrays from
 * the array getters. The getter names do not match the fields they return; for example, getPivots
 * returns loopCounts, getScales returns durations and getTranslations returns startValues. Each
 * array getter returns the array itself, so a change made through it is seen by every caller.
 */
public final class ToneProfileA implements ItemData {

    /**
     * 81 values forming nine runs of nine. The first value of each run rises from 0 to 8191.
     */
    private static final int[] curveData = {
        0, 0, 1500, -4096, 4096, 0, 0, 2129, -1749, 1396,
        0, 1500, -2699, 4096, 0, 0, 1637, -1407, 2817,
        0, 1500, -1278, 4096, 0, 0, 1100, -1074, 3644,
        0, 1500, -451, 4096, 0, 0, 612, -1022, 4099,
        0, 1500, 3, 4096, 0, 0, 658, -993, 4797,
        0, 1500, 701, 4096, 0, 0, 1108, -1378, 5488,
        0, 1500, 1392, 4096, 0, 0, 1460, -1743, 6870,
        0, 1500, 2774, 4096, 0, 0, 1985, -1022, 8191,
        0, 1500, 4095, 4096, 0, 0, 2129, -1895
    };
    private static final int[] sampleIds = {2017, 2016};
    /**
     * startValues, endValues and durations each hold three entries per id in sampleIds, here six
     * entries for two ids.
     */
    private static final int[] startValues = {0, 0, 0, 0, 0, 0};
    private static final int[] endValues = {0, 0, 0, 0, 0, 0};
    private static final int[] durations = {4136, 4136, 4136, 4136, 4136, 4136};
    private static final int[] loopCounts = {1};
    private static final int[] rates = {252, 1383, 51};
    private static final int[] deltas = {0, -853, 0};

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
