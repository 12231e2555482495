/*
 * Each updateScroll call advances a 500 ms blink timer and then redraws the whole panel. It draws
 * a background region and border centred on left, up to sj lines of arr starting at current, and a
 * bottom-centred scroll image. The blink state hide affects only that image.
 */
import javax.microedition.lcdui.game.Sprite;

public final class ScrollingCreditsPanel extends ScrollPanel {

    public ScrollingCreditsPanel(String text) {
        super(text);
    }

    public final void updateScroll() {
        snapshot = last_update;
        last_update = System.currentTimeMillis();
        time_delta += last_update - snapshot;

        if (time_delta > 500L) {
            hide = !hide;
        }

        while (time_delta > 500L) {
            time_delta -= 500L;
        }

        Game.graphics.drawRegion(Game.menuBackground, 0, 0, right, bottom, Sprite.TRANS_NONE, left - (right >> 1), top, 0);
        Game.graphics.setColor(Colors.borderColor);
        Game.graphics.drawRect(left - (right >> 1), top, right, bottom);
        int z = 0;

        for (int i = current; i < current + sj && i < arr.length; i++) {
            Game.graphics.drawString(arr[i], left - (Game.font.stringWidth(arr[i]) >> 1), top + (z++) * xh + ScreenScale.scaleHeight(5), 0);
        }

        // The image shows only when arr has more than sj lines. It stays on while downarrow is
        // false and blinks with hide otherwise.
        if ((hide || !downarrow) && ScrollPanel.scrollImage != null && arr.length > sj) {
            Game.graphics.drawImage(scrollImage, (Game.screenWidth - scrollImage.getWidth()) >> 1, Game.screenHeight - scrollImage.getHeight(), 0);
        }
    }
}
