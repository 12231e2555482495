/**
 * Constant ItemData with two ids in sampleIds, a one-entry loopCounts, and three-entry rates and
 * deltas. It returns the static arrays directly, through getters whose names differ from the
 * fields: getSizes yields rates, getRotations yields deltas and getAngles yields endValues.
 */
public final class ToneProfileD implements ItemData {

    /**
     * 81 values in nine runs of nine. The first value of each run climbs 0, 1391, 1860 and on up
     * to 8191, and the fourth climbs from -4095 to 4095.
     */
    private static final int[] curveData = {
        0, 0, 1500, -4095, 4096, 0, 0, 2129, -1885, 1391,
        0, 1500, -2704, 4096, 0, 0, 2323, -1767, 1860,
        0, 1500, -2235, 4096, 0, 0, 2389, -1560, 2880,
        0, 1500, -1215, 4096, 0, 0, 2575, -1091, 4118,
        0, 1500, 22, 4096, 0, 0, 2278, -1393, 5514,
        0, 1500, 1418, 4096, 0, 0, 1269, -1881, 6086,
        0, 1500, 1990, 4096, 0, 0, 1605, -2050, 6847,
        0, 1500, 2751, 4096, 0, 0, 2002, -1956, 8191,
        0, 1500, 4095, 4096, 0, 0, 2129, -1749
    };
    private static final int[] sampleIds = {2015, 2014};
    private static final int[] startValues = {0, 0, 0, 0, 0, 0};
    private static final int[] endValues = {0, 0, 0, 0, 0, 0};
    private static final int[] durations = {4136, 4136, 4136, 4136, 4136, 4136};
    /**
     * loopCounts and deltas have the same values as in ToneProfileA; only rates differs.
     */
    private static final int[] loopCounts = {1};
    private static final int[] rates = {2021, 1383, -2146};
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
