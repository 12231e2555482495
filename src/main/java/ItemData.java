/**
 * Exposes a fixed set of integer values and int arrays for one item; implementations may return
 * null for some arrays, as ModelData does.
 */
public interface ItemData {
    int getWeight();
    
    int getLayer();
    
    int getGroup();
    
    int getStartIndex();
    
    int getPartCount();
    
    int[] getOffsets();
    
    int[] getIndices();
    
    int[] getTranslations();
    
    int[] getAngles();
    
    int[] getScales();
    
    int[] getPivots();
    
    int[] getSizes();
    
    int[] getRotations();
}
