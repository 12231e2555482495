/**
 * Constant single-part ItemData table in group 1 with weight 130 and sprite id 2003. Its
 * trajectory holds six runs of nine values whose first entries are 0, 1260, 2741, 4035, 5880 and
 * 8192. The velocity arrays are all zero, and scales are 4136 in each of the three slots.
 */
public final class MotionTableC implements ItemData {
    private static final int[] trajectory = new int[]{0, 0, 1500, -4096, 4096, 0, 0, 2129, -1890, 1260, 0, 1500, -2835, 4096, 0, 0, 2120, -1449, 2741, 0, 1500, -1354, 4096, 0, 0, 2108, -1707, 4035, 0, 1500, -60, 4096, 0, 0, 2461, -1933, 5880, 0, 1500, 1784, 4096, 0, 0, 2963, -1111, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895};
    private static final int[] spriteIds = new int[]{2003};
    private static final int[] velocityX = new int[]{0, 0, 0};
    private static final int[] velocityY = new int[]{0, 0, 0};
    private static final int[] sizes = new int[]{4136, 4136, 4136};
    private static final int[] flags = new int[]{1};
    /**
     * offsetsX has a negative third value, -197, while offsetsY is non-zero only in the middle
     * slot.
     */
    private static final int[] offsetsX = new int[]{1295, 1383, -197};
    private static final int[] offsetsY = new int[]{0, -1080, 0};

    public MotionTableC() {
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

    /**
     * getScales returns the sizes array and getSizes returns offsetsX, so callers see these values
     * under the getter names.
     */
    public final int[] getScales() {
        return sizes;
    }

    public final int[] getTranslations() {
        return velocityX;
    }
}
