/**
 * Constant single-part ItemData table in group 1 with weight 130 and sprite id 2006. It holds the
 * same trajectory values as MotionTableB in an array of its own. Unlike the other single-part
 * tables it has two flags entries, 1 and 2, and six offset values to go with them.
 */
public final class MotionTableF implements ItemData {
    private static final int[] trajectory = new int[]{0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 2356, 0, 1500, -1739, 4096, 0, 0, 2663, -2420, 3116, 0, 1500, -979, 4096, 0, 0, 3910, -3704, 3423, 0, 1500, -672, 4096, 0, 0, 4364, -3788, 5471, 0, 1500, 1375, 4096, 0, 0, 3516, -3036, 6276, 0, 1500, 2180, 4096, 0, 0, 2968, -2373, 6507, 0, 1500, 2411, 4096, 0, 0, 2775, -2309, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895};
    private static final int[] spriteIds = new int[]{2006};
    private static final int[] velocityX = new int[]{0, 0, 0};
    private static final int[] velocityY = new int[]{0, 0, 0};
    private static final int[] sizes = new int[]{4136, 4136, 4136};
    /**
     * The velocity and scale arrays keep three slots even though the offset arrays have six.
     */
    private static final int[] flags = new int[]{1, 2};
    /**
     * There are six values here, against three in the single-flag tables; the second triple has
     * the largest middle offsetsY, -3072.
     */
    private static final int[] offsetsX = new int[]{1562, 1383, 652, -1478, 1372, 400};
    private static final int[] offsetsY = new int[]{0, -739, 0, 0, -3072, 0};

    public MotionTableF() {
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

    public final int getGroup() {
        return 1;
    }

    public final int getWeight() {
        return 130;
    }

    public final int[] getOffsets() {
        return trajectory;
    }

    public final int[] getIndices() {
        return spriteIds;
    }

    public final int[] getPivots() {
        return flags;
    }

    public final int[] getRotations() {
        return offsetsY;
    }

    public final int[] getSizes() {
        return offsetsX;
    }

    public final int[] getAngles() {
        return velocityY;
    }

    public final int[] getScales() {
        return sizes;
    }

    public final int[] getTranslations() {
        return velocityX;
    }
}
