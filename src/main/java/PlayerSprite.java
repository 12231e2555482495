/**
 * Supplies constant ItemData for two parts, group 1, weight 130, with two frame ids. Getters
 * return fixed numbers or the shared static arrays. getPivots, getRotations and getSizes return
 * null because their backing fields are null.
 */
public final class PlayerSprite
  implements ItemData
{
  private static final int[] velocityTable = new int[6];
  
  private static final int[] startTable = null;
  
  /**
   * Holds six values returned by getTranslations, the same three numbers repeated. This array and
   * the scale and angle arrays hold six entries, where the single-part sprite classes hold three.
   */
  private static final int[] startPos = { 19, 21, 40, 19, 21, 40 };
  
  private static final int[] scaleTable = { 4136, 4136, 4136, 4136, 4136, 4136 };
  
  private static final int[] durationTable = null;
  
  /**
   * Two frame ids, returned by getIndices.
   */
  private static final int[] frameIds = { 2020, 2021 };
  
  private static final int[] pivotTable = null;
  
  private static final int[] frameOffsets = { 0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1406, 0, 1500, -2689, 4095, 0, 2, 1451, -1182, 2696, 0, 1500, -1399, 4095, 0, 49, 2177, -782, 4118, 0, 1500, 22, 4095, 0, -5, 2010, -948, 5481, 0, 1500, 1385, 4096, 0, 0, 1848, -1005, 6848, 0, 1500, 2752, 4095, 0, 1, 2098, -1457, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1873 };

  public final int getPartCount()
  {
    return 2;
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
