/**
 * Supplies fixed ItemData values without computing anything or changing state. Each getter returns
 * either a constant or one of the static arrays below. It reports one part, group 1, weight 130
 * and a single frame id. getPivots, getRotations and getSizes return null because their backing
 * fields are null.
 */
public final class CoinSprite
  implements ItemData
{
  private static final int[] velocityTable = new int[3];
  
  private static final int[] startTable = null;
  
  private static final int[] startPos = new int[3];
  
  private static final int[] scaleTable = { 4136, 4136, 4136 };
  
  private static final int[] durationTable = null;
  
  private static final int[] frameIds = { 2009 };
  
  private static final int[] pivotTable = null;
  
  /**
   * getOffsets returns this static array itself, so every caller shares it, and writing into the
   * returned reference alters it for all later reads.
   */
  private static final int[] frameOffsets = { 0, 0, 1500, -4095, 4096, 0, 0, 2129, -1784, 2276, 0, 1500, -1820, 4096, 0, 0, 898, -1370, 2380, 0, 1500, -1715, 4096, 0, 0, 824, -1351, 2785, 0, 1500, -1310, 4096, 0, 0, 807, -1272, 3552, 0, 1500, -543, 4096, 0, 0, 768, -1460, 4602, 0, 1500, 506, 4096, 0, 0, 1616, -1717, 5504, 0, 1500, 1408, 4096, 0, 0, 1761, -1939, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1784 };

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
