import javax.microedition.lcdui.Graphics;

public abstract class Drawable {

  public abstract void draw(Graphics graphics);

  public abstract void drawOverlay(Graphics graphics);

  public abstract void reset();

  public static final Drawable create() {
    return new M3GDrawable();
  }

}
