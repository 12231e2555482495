/**
 * Holds fixed data for a one-part model and returns it through the ItemData getters. Several
 * getters return a field with another name: getRotations returns pivots, getPivots returns
 * rotations, getSizes returns translations, getAngles returns offsets and getTranslations returns
 * frames. Edit values by getter, not by field name. The static arrays go out directly, so every
 * caller shares them.
 */
public final class ModelInfo_Data implements ItemData {

/**
 * Returned by getOffsets.
 */
private static final int[] keyframes = {
0, 0, 1500, -4095, 4096, 0, 0, 2129, -1895, 2726, 0, 1500, -1369, 4096, 0, 0, 2343, -1556, 4099, 0, 1500, 3, 4096, 0, 0, 2919, -1873, 5494, 0, 1500, 1397, 4096, 0, 0, 1786, -2196, 6861, 0, 1500, 2765, 4096, 0, 0, 1960, -1731, 8192, 0, 1500, 4096, 4096, 0, 0, 2129, -1784,
};

private static final int[] textureIds = {2008};
private static final int[] frames = {0, 0, 0};
private static final int[] offsets = {0, 0, 0};
private static final int[] scales = {4136, 4136, 4136};
private static final int[] rotations = {5};
private static final int[] translations = {1718, 1676, -141};
private static final int[] pivots = {0, -1592, 4096};

public final int getPartCount() { return 1; }
public final int getStartIndex() { return 0; }
public final int getLayer() { return 0; }
public final int getGroup() { return 1; }
public final int getWeight() { return 130; }
public final int[] getOffsets() { return keyframes; }
public final int[] getIndices() { return textureIds; }
public final int[] getPivots() { return rotations; }
public final int[] getRotations() { return pivots; }
public final int[] getSizes() { return translations; }
public final int[] getAngles() { return offsets; }
public final int[] getScales() { return scales; }
public final int[] getTranslations() { return frames; }

}
