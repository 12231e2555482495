/**
 * Fixed ItemData for a single part: every getter returns a constant or one of the static arrays
 * below. The arrays are returned directly, so a caller that writes into one changes it for every
 * later caller. Getter names and array names do not match; for example getTranslations returns
 * ROTATIONS and getAngles returns SCALES, so follow the getter when tracing a value.
 */
public final class ModelTable implements ItemData {
    private static final int[] OFFSETS   = {   0,  0,  0, -4096, 4096,0,0,1750,-1750, 8192,0,0, 4096,4096,0,0,1750,-1750  };
    private static final int[] IDS     = { 1011, 1004  };
    private static final int[] ORDER       = {   11,  10,  9   };
    private static final int[] ZEROS    = {    0,  0,  0,  0,   0,  0,  0,  0,   0  };
    private static final int[] MATRIX    = {   765, 1646, -3382, 1394,  850, 2259,   131,  301,  960  };
    private static final int[] SCALES  = { 2048,-4096,3486,0,0,0  };
    private static final int[] ONES      = { 4096,4096, 4096,4096  ,4096,4096 };
    private static final int[] ROTATIONS     = { -52, 0, 2475,0, 0,0};
    public final int getPartCount() { return 1;}
    public final int getStartIndex() { return 0;}
    public final int getLayer() { return 0;}
    public final int getGroup() { return 1;}
    public final int getWeight() { return 130;}
    public final int[] getOffsets() { return OFFSETS; }
    public final int[] getIndices() { return IDS; }
    public final int[] getPivots() { return ORDER; }
    public final int[] getRotations() { return ZEROS; }
    public final int[] getSizes() { return MATRIX; }
    public final int[] getAngles() { return SCALES; }
    public final int[] getScales() { return ONES; }
    public final int[] getTranslations() { return ROTATIONS;}
}
