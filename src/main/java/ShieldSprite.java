/**
 * Same layout as ExplosionSprite: two durationTable entries, each matched by a three-value group
 * in startTable and pivotTable.
 */
public final class ShieldSprite
  implements ItemData
{
  private static final int[] velocityTable = new int[3];
  
  private static final int[] startTable = { 0, -1024, 0, 0, -1251, 0 };
  
  private static final int[] startPos = new int[3];
  
  private static final int[] scaleTable = { 4136, 4136, 4136 };
  
  private static final int[] durationTable = { 1, 2 };
  
  private static final int[] frameIds = { 2003 };
  
  private static final int[] pivotTable = { 1761, 1383, -329, 374, 1372, -509 };
  
  /**
   * Six nine-value records whose first values rise from 0 to 8192. The getter returns this static
   * array itself, so a caller's writes are seen by every later use.
   */
  private static final int[] frameOffsets = { 0, 0, 1500, -4096, 4096, 0, 0, 2129, -1890, 1260, 0, 1500, -2835, 4096, 0, 0, 2120, -1449, 2741, 0, 1500, -1354, 4096, 0, 0, 2108, -1707, 4035, 0, 1500, -60, 4096, 0, 0, 2461, -1933, 5880, 0, 1500, 1784, 4096, 0, 0, 2963, -1111, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1895 };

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
