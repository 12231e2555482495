/**
 * Constant ItemData table reporting three parts in group 2, with weight 130 and sprite id 2025.
 * Its trajectory holds seven runs of nine values whose first entries rise from 0 to 8192. Two runs
 * carry non-zero seventh entries, 1 and -5, together with fifth entries of 4095 in place of 4096.
 */
public final class MotionTableE implements ItemData {
    private static final int[] trajectory = new int[]{0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1346, 0, 1500, -2749, 4095, 0, 1, 2228, -2042, 2286, 0, 1500, -1809, 4096, 0, 0, 1725, -2184, 3449, 0, 1500, -647, 4095, 0, -5, 628, -2319, 5454, 0, 1500, 1358, 4096, 0, 0, 1275, -2202, 6849, 0, 1500, 2753, 4096, 0, 0, 1782, -2030, 8192, 0, 1500, 4095, 4096, 0, 0, 2129, -1873};
    private static final int[] spriteIds = new int[]{2025};
    /**
     * This is the only motion table with non-zero velocityX values, 4314 and 55 in the outer
     * slots, and getTranslations returns them.
     */
    private static final int[] velocityX = new int[]{4314, 0, 55};
    private static final int[] velocityY = new int[]{0, 0, 0};
    private static final int[] sizes = new int[]{4136, 4136, 4136};
    private static final int[] flags = new int[]{1};
    /**
     * The outer offsetsX values, 32 and 69, sit close to zero around the shared middle value 1383.
     */
    private static final int[] offsetsX = new int[]{32, 1383, 69};
    private static final int[] offsetsY = new int[]{0, -739, 0};

    public MotionTableE() {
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
