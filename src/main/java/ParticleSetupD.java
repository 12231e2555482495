/**
 * Returns, getter for getter, the same values as ParticleSetupB: group 3, part count 1, soundIds
 * entry 2027, equal keyFrames and null pivots, rotations and sizes. Its arrays are its own.
 */
public final class ParticleSetupD implements ItemData {

  /**
   * Equal to ParticleSetupB's keyFrames but a separate array, so editing one does not change the
   * other.
   */
  private static final int[] keyFrames = new int[] { 0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1901, 0, 1500, -2194, 4095, 0, 1, 2462, -2161, 2696, 0, 1500, -1399, 4096, 0, 0, 2614, -2242, 4118, 0, 1500, 22, 4095, 0, -2, 2855, -2273, 5481, 0, 1500, 1384, 4096, 0, 0, 2942, -2273, 6619, 0, 1500, 2523, 4096, 0, 0, 2696, -2235, 8192, 0, 1500, 4095, 4096, 0, 0, 2129, -1873 };
  private static final int[] soundIds = new int[] { 2027};
  private static final int[] zeros = new int[] { 0, 0, 0};
  private static final int[] offsets = new int[] { 0, 0, 0};
  private static final int[] colors = new int[] { 4136, 4136, 4136};
  /**
   * These nulls flow straight out of getPivots, getRotations and getSizes.
   */
  private static final int[] flags = null;
  private static final int[] extents = null;
  private static final int[] shifts = null;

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
    return 3;
  }

  @Override
  public final int getWeight() {
    return 130;
  }

  /**
   * The static array is returned itself; a caller's writes persist for all readers.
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

  /**
   * getAngles returns offsets, getScales returns colors and getTranslations returns zeros.
   */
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
