/**
 * A fixed ItemData profile for one part, with every getter returning a constant or one of the
 * shared static arrays below; pivots, rotations and sizes are null.
 */
public final class ItemDataL
  implements ItemData
{
  private static final int[] velocityTable = new int[3];
  
  private static final int[] startPos = new int[3];
  
  /**
   * Three entries of 4096, which is 1.0 in the Q12 fixed point that FixedMath and Matrix4 use.
   */
  private static final int[] scaleTable = { 4096, 4096, 4096 };
  
  private static final int[] frameIds = { 1010 };
  
  /**
   * Eighteen entries. Like every array here, it is static and returned without copying, so a write
   * through a getter reaches every user.
   */
  private static final int[] frameOffsets = { 0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750 };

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
   * Null, as getRotations and getSizes are, so this profile gives no table for any of the three.
   */
  public final int[] getPivots()
  {
    return null;
  }

  public final int[] getRotations()
  {
    return null;
  }

  public final int[] getSizes()
  {
    return null;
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
