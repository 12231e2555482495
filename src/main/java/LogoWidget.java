/*
 * A step that loads the logo image in prepare and draws it at half the screen width. It reports
 * itself ready and finished at once.
 */
import javax.microedition.lcdui.Image;

public final class LogoWidget extends Step {
  private Image logoImage;
  private int logoHeight;

  @Override
  public final void draw() {
    if (logoImage != null) {
      // After prepare, logoHeight is always 0, so the image is drawn at y 10.
      Game.graphics.drawImage(logoImage, Game.screenWidth >> 1, 10 - logoHeight, 17);
    }
  }

  @Override
  public final void prepare() {
    try {
      logoImage = Image.createImage("/contentStarWars/interface/Logo.png");
      logoHeight = logoImage.getHeight() << 1;
    } catch (Exception setupErr) {
      logoImage = null;
      logoHeight = 0;
    }

    logoHeight = 0;
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final boolean isFinished() {
    return true;
  }
}
