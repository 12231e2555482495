/**
 * Supplies one constant record through the ItemData getters. Scalar getters return fixed numbers,
 * and array getters return private static arrays themselves, so a caller's writes persist for
 * every later reader.
 */
public final class ParticleSetupA implements ItemData {

  private static final int[] keyFrames = new int[] { 0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 2122, 0, 1500, -1973, 4096, 0, 0, 1930, -1082, 2784, 0, 1500, -1311, 4096, 0, 0, 1868, -659, 3576, 0, 1500, -519, 4096, 0, 0, 2024, -153, 4691, 0, 1500, 595, 4096, 0, 0, 2247, -380, 4772, 0, 1500, 676, 4096, 0, 0, 2263, -1251, 5453, 0, 1500, 1357, 4096, 0, 0, 2395, -1234, 6346, 0, 1500, 2250, 4096, 0, 0, 2308, -1220, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895 };
  private static final int[] soundIds = new int[] { 2005};
  /**
   * zeros and offsets hold equal values but are separate arrays, so changing one leaves the other
   * alone.
   */
  private static final int[] zeros = new int[] { 0, 0, 0};
  private static final int[] offsets = new int[] { 0, 0, 0};
  private static final int[] colors = new int[] { 4136, 4136, 4136};
  /**
   * Unlike ParticleSetupB, C and D, this record gives non-null arrays for getPivots, getSizes and
   * getRotations.
   */
  private static final int[] flags = new int[] { 5};
  private static final int[] extents = new int[] { 326, 1676, 150};
  private static final int[] shifts = new int[] { 0, -2787, 4096};

  @Override
  public final int getPartCount() {
    return 1;
  }

  @Override
  public final int getStartIndex() {
    return 0;
  }

  @Override
  public final int getLayer() {
    return 0;
  }

  @Override
  public final int getGroup() {
    return 1;
  }

  @Override
  public final int getWeight() {
    return 130;
  }

  /**
   * Getter and field names do not line up: getOffsets returns keyFrames, getAngles returns
   * offsets, getScales returns colors and getTranslations returns zeros.
   */
  @Override
  public final int[] getOffsets() {
    return keyFrames;
  }

  @Override
  public final int[] getIndices() {
    return soundIds;
  }

  @Override
  public final int[] getPivots() {
    return flags;
  }

  @Override
  public final int[] getRotations() {
    return shifts;
  }

  @Override
  public final int[] getSizes() {
    return extents;
  }

  @Override
  public final int[] getAngles() {
    return offsets;
  }

  @Override
  public final int[] getScales() {
    return colors;
  }

  @Override
  public final int[] getTranslations() {
    return zeros;
  }

}
