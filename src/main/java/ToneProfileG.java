/**
 * Constant ItemData with two ids in sampleIds and loop, rate and delta arrays. It has the only
 * nonzero startValues among these profiles, which getTranslations returns.
 */
public final class ToneProfileG implements ItemData {

    /**
     * Same 18 values as ToneProfileB, two runs of nine beginning at 0 and 8192, but held in a
     * separate array.
     */
    private static final int[] curveData = {
        0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192,
        0, 0, 4096, 4096, 0, 0, 1750, -1750
    };
    private static final int[] sampleIds = {1008, 1004};
    /**
     * Six entries, three per id. endValues stays all zero.
     */
    private static final int[] startValues = {-601, 2076, 11, 0, 0, -99};
    private static final int[] endValues = {0, 0, 0, 0, 0, 0};
    private static final int[] durations = {4096, 4096, 4096, 4096, 4096, 4096};
    /**
     * loopCounts is 9, the largest here, while deltas is all zero.
     */
    private static final int[] loopCounts = {9};
    private static final int[] rates = {-123, 0, -2558};
    private static final int[] deltas = {0, 0, 0};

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
