/*
 * Loads the soft-play image once and keeps a copy rotated 180 degrees in a static shared by all
 * instances. The copy is drawn steadily, with no blinking.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SoftPlayIcon extends Widget {

    private static Image playIcon;

    public SoftPlayIcon(Callback cb) {
        super(cb);
    }

    public final void prepare() {
        try {
            if (playIcon == null) {
                playIcon = Image.createImage("/contentStarWars/interface/soft_play.png");
                playIcon = Image.createImage(playIcon, 0, 0, playIcon.getWidth(), playIcon.getHeight(), Sprite.TRANS_ROT180);
            }
        } catch (Exception e) {
            playIcon = null;
        }
    }

    public final void draw() {
        if (playIcon != null) {
            AnchorPainter.drawImageAligned(playIcon, 2, 2, 0x999000);
        }
    }
}
