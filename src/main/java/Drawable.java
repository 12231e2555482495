/*
 * Declares the per-frame drawing contract of begin, end and clear, plus a factory whose only
 * product is a new M3GContext.
 */
import javax.microedition.lcdui.Graphics;

public abstract class Drawable {

  public abstract void beginFrame(Graphics graphics);

  public abstract void endFrame(Graphics graphics);

  public abstract void clearFrame();

  public static final Drawable create() {
    return new M3GContext();
  }

}
