/**
 * Supplies constant ItemData in the same shape as the other sprite classes, with getters that
 * return fixed values or shared static arrays. Unlike the coin data, the pivots, rotations and
 * sizes getters return real arrays here, holding two, six and six entries.
 */
public final class ExplosionSprite
  implements ItemData
{
  /**
   * All zero; getAngles returns this array itself, so every caller shares its contents.
   */
  private static final int[] velocityTable = new int[3];
  
  private static final int[] startTable = { 0, -739, 0, 0, -1024, 0 };
  
  private static final int[] startPos = new int[3];
  
  private static final int[] scaleTable = { 4136, 4136, 4136 };
  
  private static final int[] durationTable = { 1, 2 };
  
  private static final int[] frameIds = { 2004 };
  
  private static final int[] pivotTable = { 1399, 1383, -116, -689, 1372, 610 };
  
  private static final int[] frameOffsets = { 0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 1469, 0, 1500, -2626, 4096, 0, 0, 2511, -2475, 2136, 0, 1500, -1959, 4096, 0, 0, 2839, -2637, 2710, 0, 1500, -1385, 4096, 0, 0, 3296, -2896, 3222, 0, 1500, -873, 4096, 0, 0, 3519, -2976, 4919, 0, 1500, 823, 4096, 0, 0, 2640, -2242, 5206, 0, 1500, 1110, 4096, 0, 0, 2390, -1906, 5460, 0, 1500, 1364, 4096, 0, 0, 2052, -1682, 5762, 0, 1500, 1667, 4096, 0, 0, 1920, -1565, 6730, 0, 1500, 2634, 4096, 0, 0, 1610, -1673, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895 };

  public final int getPartCount()
  {
    return 1;
  }

  public final int getStartIndex()
  {
    return 0;
  }

  public final int getLayer()
  {
    return 0;
  }

  public final int getGroup()
  {
    return 1;
  }

  public final int getWeight()
  {
    return 130;
  }

  public final int[] getOffsets()
  {
    return frameOffsets;
  }

  public final int[] getIndices()
  {
    return frameIds;
  }

  /**
   * Returns durationTable, and getRotations, getSizes, getAngles and getTranslations likewise
   * return startTable, pivotTable, velocityTable and startPos, so field names do not match getter
   * names.
   */
  public final int[] getPivots()
  {
    return durationTable;
  }

  public final int[] getRotations()
  {
    return startTable;
  }

  public final int[] getSizes()
  {
    return pivotTable;
  }

  public final int[] getAngles()
  {
    return velocityTable;
  }

  public final int[] getScales()
  {
    return scaleTable;
  }

  public final int[] getTranslations()
  {
    return startPos;
  }
}
