/**
 * Constant ItemData table reporting three parts, group 2 and weight 130, with sprite id 1004 and a
 * flags value of 16. Its trajectory has only two runs of nine values, starting at 0 and 8192.
 * Their third entry is 0, where the other motion tables use 1500, and scales here are 4096 in each
 * slot.
 */
public final class MotionTableD implements ItemData {
    private static final int[] trajectory = new int[]{0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750};
    private static final int[] spriteIds = new int[]{1004};
    private static final int[] velocityX = new int[]{0, 0, 0};
    private static final int[] velocityY = new int[]{0, 0, 0};
    private static final int[] sizes = new int[]{4096, 4096, 4096};
    private static final int[] flags = new int[]{16};
    /**
     * With one flags entry there are three offset values, and offsetsY holds -1889 in the middle
     * slot.
     */
    private static final int[] offsetsX = new int[]{157, 163, 1552};
    private static final int[] offsetsY = new int[]{0, -1889, 0};

    public MotionTableD() {
    }

    public final int getPartCount() {
        return 3;
    }

    public final int getStartIndex() {
        return 0;
    }

    public final int getLayer() {
        return 0;
    }

    public final int getGroup() {
        return 2;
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
