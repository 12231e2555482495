/**
 * Constant ItemData table with one part, start index 0, layer 0, group 1, weight 130 and sprite id
 * 2002. Each array getter hands out the class's shared static array, so a caller that writes into
 * one changes it for every instance. The trajectory array holds eight runs of nine values, and the
 * first entry of each run climbs from 0 to 8192.
 */
public final class MotionTableA implements ItemData {
    private static final int[] trajectory = new int[]{0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1385, 0, 1500, -2710, 4096, 0, 0, 2007, -1389, 2059, 0, 1500, -2036, 4096, 0, 0, 2288, -1153, 3357, 0, 1500, -738, 4096, 0, 0, 2829, -1234, 4144, 0, 1500, 48, 4096, 0, 0, 2608, -1284, 5812, 0, 1500, 1716, 4096, 0, 0, 2140, -1813, 6139, 0, 1500, 2042, 4096, 0, 0, 2138, -1916, 8192, 0, 1500, 4095, 4096, 0, 0, 2129, -1890};
    private static final int[] spriteIds = new int[]{2002};
    private static final int[] velocityX = new int[]{0, 0, 0};
    private static final int[] velocityY = new int[]{0, 0, 0};
    private static final int[] sizes = new int[]{4136, 4136, 4136};
    private static final int[] flags = new int[]{1};
    private static final int[] offsetsX = new int[]{-561, 1383, 2255};
    private static final int[] offsetsY = new int[]{0, -1080, 0};

    public MotionTableA() {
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

    /**
     * getRotations returns offsetsY and getSizes returns offsetsX, three values each, alongside
     * the single entry in flags.
     */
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
