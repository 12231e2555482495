/**
 * Supplies one fixed data item. Its scalar values are constants, and its arrays are built once in
 * the static initializer and shared by every instance. The getters return those static arrays
 * directly, so callers all see, and can all change, the same arrays.
 */
public final class ModelData implements ItemData
{
    private static final int[] offsets;
    private static final int[] indices;
    private static final int[] translations;
    private static final int[] angles;
    private static final int[] scales;
    private static final int[] pivots;
    private static final int[] sizes;
    private static final int[] rotations;
    
    @Override
    public final int getPartCount() {
        return 2;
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
    
    @Override
    public final int[] getOffsets() {
        // The caller gets the static array itself, so writing into it changes it for every
        // ModelData.
        return ModelData.offsets;
    }
    
    @Override
    public final int[] getIndices() {
        return ModelData.indices;
    }
    
    @Override
    public final int[] getPivots() {
        return ModelData.pivots;
    }
    
    @Override
    public final int[] getRotations() {
        return ModelData.rotations;
    }
    
    @Override
    public final int[] getSizes() {
        return ModelData.sizes;
    }
    
    @Override
    public final int[] getAngles() {
        return ModelData.angles;
    }
    
    @Override
    public final int[] getScales() {
        return ModelData.scales;
    }
    
    @Override
    public final int[] getTranslations() {
        return ModelData.translations;
    }
    
    static {
        // Eighteen entries, while getPartCount reports 2 and getStartIndex reports 0.
        offsets = new int[] { 0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750 };
        // A single entry.
        indices = new int[] { 1004 };
        // Translations and angles are all-zero triples, and scales is a triple of equal values.
        translations = new int[] { 0, 0, 0 };
        angles = new int[] { 0, 0, 0 };
        scales = new int[] { 4096, 4096, 4096 };
        // These three are null, so getPivots, getSizes and getRotations return null and callers
        // must check before indexing.
        pivots = null;
        sizes = null;
        rotations = null;
    }
}
