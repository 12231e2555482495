/**
 * Holds screen-size scale factors and converts reference sizes to screen pixels. setScreenSize
 * must run first, because until then both factors are zero and every result is 0.
 */
public final class ScreenScale {

    private static float xScale;
    private static float yScale;
    private static int screenWidth;
    private static int screenHeight;

    // Scale factors are relative to a 176x220 reference screen.
    public static final void setScreenSize(int w, int h) {
        screenWidth = w;
        screenHeight = h;
        xScale = screenWidth / 176.0F;
        yScale = screenHeight / 220.0F;
    }

    public static final int scaleWidth(int i) {
        // The cast truncates: on a 240-wide screen, scaleWidth(34) gives 46.
        return (int) (xScale * i);
    }

    public static final int scaleHeight(int i) {
        return (int) (yScale * i);
    }
}
