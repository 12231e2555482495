/*
 * Skip soft-key widget: prepare loads each icon only once, drops both icons if either load fails,
 * and resets state to 0. draw shows the normal icon for state 0 and the pressed icon for state 1.
 */
import javax.microedition.lcdui.Image;

public final class SoftSkipButton extends Widget {

private Image normalIcon;
private Image pressedIcon;

public byte state;

public SoftSkipButton(Callback c) { super(c); }

public final void prepare() {
try { if (normalIcon == null) normalIcon = Image.createImage("/contentStarWars/interface/soft_skip1.png"); if (pressedIcon == null) pressedIcon = Image.createImage("/contentStarWars/interface/soft_skip2.png"); }
catch (Exception e) {  System.out.println("error loading images for SoftSiemensSkip");  normalIcon = null; pressedIcon = null; }
state = 0;
}

public final void draw() {
// Other state values, or icons that failed to load, draw nothing.
if ((normalIcon != null) && (state == 0)) AnchorPainter.drawImageAligned(normalIcon, 2, 2, 11182080);
if ((pressedIcon != null) && (state == 1)) AnchorPainter.drawImageAligned(pressedIcon, 2, 2, 11182080);
}

}
