/**
 * Serves the data for model id 2001 through the ItemData getters, each of which returns a constant
 * or the static array itself, so all callers share these arrays. Its path table has its own
 * values, while the constants returned by getPartCount, getWeight, getLayer, getStartIndex and
 * getGroup match AdvancedFighterProfile.
 */
public final class BomberProfile implements ItemData {
    private static final int[] path = new int[]{0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1901, 0, 1500, -2194, 4095, 0, 1, 2741, -1399, 2696, 0, 1500, -1399, 4096, 0, 0, 2997, -1496, 4118, 0, 1500, 22, 4095, 0, -3, 3052, -1669, 5481, 0, 1500, 1384, 4096, 0, 0, 3104, -1650, 6849, 0, 1500, 2753, 4096, 0, 0, 2612, -1630, 8192, 0, 1500, 4095, 4096, 0, 0, 2129, -1873};
    private static final int[] modelIds = new int[]{2001};
    /**
     * Java fills these with zeros, and each has three entries like modelScales.
     */
    private static final int[] modelOffsets = new int[3];
    private static final int[] modelAngles = new int[3];
    private static final int[] modelScales = new int[]{4136, 4136, 4136};
    private static final int[] partIndices = new int[]{1, 4};
    /**
     * Holds six values for the two entries of partIndices, the same length as partAngles.
     */
    private static final int[] partOffsets = new int[]{488, 1383, 713, 1850, 1385, 331};
    private static final int[] partAngles = new int[]{0, -853, 0, 0, -2901, 0};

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
