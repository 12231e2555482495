/**
 * Constant ItemData with two ids in sampleIds. loopCounts, rates and deltas are null, so
 * getPivots, getSizes and getRotations return null. The scalar getters return fixed numbers, and
 * the array getters hand back the static arrays themselves.
 */
public final class ToneProfileC implements ItemData {

    /**
     * 63 values in seven runs of nine. The first value of each run rises from 0 to 8192, and the
     * fourth from -4096 to 4096.
     */
    private static final int[] curveData = {
        0, 0, 1500, -4096, 4096, 0, 0, 1808, -1784, 1960,
        0, 1500, -2135, 4096, 0, 0, 1646, -1239, 2726,
        0, 1500, -1369, 4096, 0, 0, 565, -1026, 4090,
        0, 1500, -5, 4096, 0, 0, 565, -1049, 4775,
        0, 1500, 679, 4096, 0, 0, 2013, -1060, 5493,
        0, 1500, 1397, 4096, 0, 0, 2058, -1072, 8192,
        0, 1500, 4096, 4096, 0, 0, 2064, -1784
    };
    private static final int[] sampleIds = {2013, 2012};
    private static final int[] startValues = {0, 0, 0, 0, 0, 0};
    private static final int[] endValues = {0, 0, 0, 0, 0, 0};
    /**
     * As in the other profiles, durations has three entries per id, six here, all 4136.
     */
    private static final int[] durations = {4136, 4136, 4136, 4136, 4136, 4136};
    private static final int[] loopCounts = null;
    private static final int[] rates = null;
    private static final int[] deltas = null;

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
