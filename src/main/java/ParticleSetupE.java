/**
 * A constant record with part count 3, group 2, an 18-value keyFrames array, soundIds entry 1004,
 * and non-null pivots, sizes and rotations.
 */
public final class ParticleSetupE implements ItemData {

  private static final int[] keyFrames = new int[] { 0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750 };
  private static final int[] soundIds = new int[] { 1004};
  private static final int[] zeros = new int[] { 0, 0, 0};
  private static final int[] offsets = new int[] { 0, 0, 0};
  /**
   * These are 4096, whereas the other setups here use 4136.
   */
  private static final int[] colors = new int[] { 4096, 4096, 4096};
  private static final int[] flags = new int[] { 16};
  private static final int[] extents = new int[] { 254, 163, 159};
  private static final int[] shifts = new int[] { 0, -1103, 0};

  @Override
  public final int getPartCount() {
    return 3;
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
    return 2;
  }

  @Override
  public final int getWeight() {
    return 130;
  }

  /**
   * keyFrames is returned directly, so writes by a caller reach every later reader.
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
   * getAngles returns offsets, getScales returns colors and getTranslations returns zeros, an
   * equal but separate array.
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
