/**
 * Serves data for two model ids through the ItemData getters, each of which returns a constant or
 * a shared static array by reference. The model arrays are written out with six entries, twice the
 * length used by profiles that have one id. Only one part index is listed, with three part offsets
 * and three part angles.
 */
public final class FighterProfile implements ItemData {
    private static final int[] path = new int[]{0, 0, 1500, -4096, 4096, 0, 0, 2129, -1895, 813, 0, 1500, -3282, 4096, 0, 0, 1873, -1898, 1504, 0, 1500, -2591, 4096, 0, 0, 1920, -1447, 2710, 0, 1500, -1385, 4096, 0, 0, 2671, -612, 4121, 0, 1500, 25, 4096, 0, 0, 2688, -1420, 5530, 0, 1500, 1434, 4096, 0, 0, 1534, -1805, 6944, 0, 1500, 2848, 4096, 0, 0, 2238, -1514, 7449, 0, 1500, 3353, 4096, 0, 0, 2501, -1852, 8191, 0, 1500, 4095, 4096, 0, 0, 2129, -1895};
    /**
     * getIndices returns this two-id array, while getPartCount still returns 1.
     */
    private static final int[] modelIds = new int[]{2019, 2018};
    private static final int[] modelOffsets = new int[]{0, 0, 0, 0, 0, 0};
    private static final int[] modelAngles = new int[]{0, 0, 0, 0, 0, 0};
    private static final int[] modelScales = new int[]{4136, 4136, 4136, 4136, 4136, 4136};
    private static final int[] partIndices = new int[]{1};
    private static final int[] partOffsets = new int[]{1637, 1383, -1786};
    private static final int[] partAngles = new int[]{0, -682, 0};

    public final int[] getOffsets() {
        return path;
    }

    public final int[] getIndices() {
        return modelIds;
    }

    public final int getPartCount() {
        return 1;
    }

    public final int getStartIndex() {
        return 0;
    }

    public final int getLayer() {
        return 0;
    }

    public final int getWeight() {
        return 130;
    }

    public final int[] getPivots() {
        return partIndices;
    }

    public final int[] getSizes() {
        return partOffsets;
    }

    public final int getGroup() {
        return 1;
    }

    public final int[] getRotations() {
        return partAngles;
    }

    public final int[] getTranslations() {
        return modelOffsets;
    }

    public final int[] getAngles() {
        return modelAngles;
    }

    public final int[] getScales() {
        return modelScales;
    }
}
