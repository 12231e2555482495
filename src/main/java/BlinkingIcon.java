/*
 * Shows an image through AnchorPainter, blinking it in 500 ms steps while the static animating
 * flag is set. prepare loads the image once, resets the timers and must run before draw. The
 * image, the flag and the timers are static and shared by every instance, so prepare on one
 * instance restarts the timing for all of them.
 */
import javax.microedition.lcdui.Image;

public final class BlinkingIcon extends Widget {

    private static Image blinkIcon;
    public static boolean animating;
    private boolean visible;
    private static long startMillis;
    private static long lastMillis;
    private static long accumulatedMillis;

    public BlinkingIcon(Callback cb) {
        super(cb);
        animating = false;
    }

    public final void prepare() {
        try {
            if (blinkIcon == null) {
                blinkIcon = Image.createImage("/contentStarWars/interface/soft_play.png");
            }
        } catch (Exception e) {
            blinkIcon = null;
        }

        animating = false;
        startMillis = System.currentTimeMillis();
        lastMillis = startMillis;
        accumulatedMillis = 0L;
        visible = true;
    }

    public final void draw() {
        if (animating) {
            lastMillis = startMillis;
            startMillis = System.currentTimeMillis();
            accumulatedMillis += startMillis - lastMillis;

            if (accumulatedMillis > 500L) {
                visible = !visible;
            }

            // With 300 ms accumulated and a 450 ms frame gap, the total of 750 toggles visibility
            // once and drops to 250. A 1200 ms gap still toggles only once.
            while (accumulatedMillis > 500L) {
                accumulatedMillis -= 500L;
            }
        }

        if ((!animating || visible) && blinkIcon != null) {
            AnchorPainter.drawImageAligned(blinkIcon, 2, 2, 0xAAA000);
        }
    }
}
