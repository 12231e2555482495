/**
 * Serves model data through the ItemData getters, each of which returns a constant or the static
 * array itself, so a change made through a returned array reaches every caller. The path and
 * modelIds arrays match AdvancedFighterProfile exactly. What sets this profile apart is
 * partIndices, whose second entry is 5, and the values in partOffsets and partAngles.
 */
public final class AssaultProfile implements ItemData {
    private static final int[] path = new int[]{0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 2356, 0, 1500, -1739, 4096, 0, 0, 2663, -2420, 3116, 0, 1500, -979, 4096, 0, 0, 3910, -3704, 3423, 0, 1500, -672, 4096, 0, 0, 4364, -3788, 5471, 0, 1500, 1375, 4096, 0, 0, 3516, -3036, 6276, 0, 1500, 2180, 4096, 0, 0, 2968, -2373, 6507, 0, 1500, 2411, 4096, 0, 0, 2775, -2309, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895};
    private static final int[] modelIds = new int[]{2006};
    /**
     * Java fills this with zeros, and getTranslations and getAngles return these arrays directly.
     */
    private static final int[] modelOffsets = new int[3];
    private static final int[] modelAngles = new int[3];
    private static final int[] modelScales = new int[]{4136, 4136, 4136};
    /**
     * Has two entries, with six values for them in each of partOffsets and partAngles.
     */
    private static final int[] partIndices = new int[]{1, 5};
    private static final int[] partOffsets = new int[]{1460, 1383, 243, -1345, 1676, 1443};
    private static final int[] partAngles = new int[]{0, 0, 0, 0, -2844, 4096};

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
