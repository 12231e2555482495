/**
 * Serves the data for model id 2004 through the ItemData getters, each of which returns a constant
 * or a static array by reference, so callers share the same arrays and can change them. Its path
 * table is the longest of the profiles shown. Its constants (part count 1, weight 130, group 1)
 * match the other single-model profiles, except InterceptorProfile's group.
 */
public final class DefenderProfile implements ItemData {
    private static final int[] path = new int[]{0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 1469, 0, 1500, -2626, 4096, 0, 0, 2511, -2475, 2136, 0, 1500, -1959, 4096, 0, 0, 2839, -2637, 2710, 0, 1500, -1385, 4096, 0, 0, 3296, -2896, 3222, 0, 1500, -873, 4096, 0, 0, 3519, -2976, 4919, 0, 1500, 823, 4096, 0, 0, 2640, -2242, 5206, 0, 1500, 1110, 4096, 0, 0, 2390, -1906, 5460, 0, 1500, 1364, 4096, 0, 0, 2052, -1682, 5762, 0, 1500, 1667, 4096, 0, 0, 1920, -1565, 6730, 0, 1500, 2634, 4096, 0, 0, 1610, -1673, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895};
    private static final int[] modelIds = new int[]{2004};
    /**
     * Java fills these with zeros, and each has three entries like modelScales.
     */
    private static final int[] modelOffsets = new int[3];
    private static final int[] modelAngles = new int[3];
    private static final int[] modelScales = new int[]{4136, 4136, 4136};
    /**
     * Has two entries, matched by six values each in partOffsets and partAngles.
     */
    private static final int[] partIndices = new int[]{1, 4};
    private static final int[] partOffsets = new int[]{1415, 1383, -553, -698, 1385, 623};
    private static final int[] partAngles = new int[]{0, -1251, 0, 0, -2958, 0};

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
