/**
 * Constant ItemData with one id in sampleIds and full loop, rate and delta arrays. Every array is
 * a shared static returned without copying, under a getter name that differs from the field's.
 */
public final class ToneProfileF implements ItemData {

    /**
     * 72 values in eight runs of nine, with first entries 0, 2276, 2380, 2785, 3552, 4602, 5504
     * and 8192.
     */
    private static final int[] curveData = {
        0, 0, 1500, -4095, 4096, 0, 0, 2129, -1784, 2276,
        0, 1500, -1820, 4096, 0, 0, 898, -1370, 2380,
        0, 1500, -1715, 4096, 0, 0, 824, -1351, 2785,
        0, 1500, -1310, 4096, 0, 0, 807, -1272, 3552,
        0, 1500, -543, 4096, 0, 0, 768, -1460, 4602,
        0, 1500, 506, 4096, 0, 0, 1616, -1717, 5504,
        0, 1500, 1408, 4096, 0, 0, 1761, -1939, 8192,
        0, 1500, 4096, 4096, 0, 0, 2129, -1784
    };
    private static final int[] sampleIds = {2009};
    private static final int[] startValues = {0, 0, 0};
    private static final int[] endValues = {0, 0, 0};
    private static final int[] durations = {4136, 4136, 4136};
    /**
     * loopCounts holds 5 here, against 1 in A, D and H and 9 in G.
     */
    private static final int[] loopCounts = {5};
    private static final int[] rates = {157, 1676, 61};
    /**
     * The only deltas among these profiles with a nonzero first entry.
     */
    private static final int[] deltas = {4096, -1308, 0};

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
