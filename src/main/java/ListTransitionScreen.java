/*
 * Lays out the base rotator's rows as a centered column and animates them through progress. reset
 * places the delegate or each item starting at listTop, and sets progress to 4096. isFinished
 * lowers progress by 1500 per call and allReady raises it by 1500. Each returns true only at its
 * limit, and only once the delegate or every item is ready. While progress is below 4096 and there
 * is no delegate, draw paints a backdrop and an outline for each row before the base draw.
 */
import javax.microedition.lcdui.game.Sprite;

public final class ListTransitionScreen extends ItemRotator {
    private static int listTop = 0;
    private static int spacing = 0;

    private int rowWidth = 0;
    private int rowHeight = 0;
    // Transition progress in 12-bit fixed point (4096 = fully shown)
    private int progress;

    /**
     * listTop and spacing are static, so each new instance overwrites them for all instances.
     */
    public ListTransitionScreen() {
        listTop = ScreenScale.scaleHeight(60);
        spacing = ScreenScale.scaleHeight(3);
        this.rowWidth = ScreenScale.scaleWidth(150);
        this.rowHeight = ScreenScale.scaleHeight(15);
    }

    public final void draw() {
        if (this.progress < 4096) {
            int width = 0;
            int index = 0;
            if (this.delegate == null && this.items != null) {
                for (index = this.items.length - 1; index >= 0; index--) {
                    width = this.items[index].width;
                    int height = this.items[index].getHeight();
                    // The backdrop slides up by the row's distance below the first row, scaled by
                    // progress. For a row 36 px below with progress 2596, 36*2596>>12 = 22, so the
                    // backdrop is drawn 22 px higher.
                    int offset = (this.items[index].y - this.items[0].y) * this.progress >> 12;
                    if (this.currentIndex == index) {
                        Game.graphics.setColor(16_054_022);
                    } else {
                        Game.graphics.setColor(16_777_215);
                    }

                    // Rows that cannot be activated get a third color. The listed label types are
                    // the exception and keep the selected or normal color.
                    if (
                            !(this.items[index] instanceof SplitLabel)
                                    && !(this.items[index] instanceof ScrollingText)
                                    && !(this.items[index] instanceof LabelOverlay)
                                    && !(this.items[index] instanceof WrappedLabel)
                                    && !(this.items[index] instanceof CapitalUnit)
                                    && !this.items[index].canActivate()
                    ) {
                        Game.graphics.setColor(8_947_848);
                    }

                    // Copies the top-left region of Game.menuBackground at the item's own size.
                    // The left edge comes from rowWidth, so the box starts half of rowWidth left
                    // of the item's x whatever the item's width.
                    Game.graphics.drawRegion(Game.menuBackground, 0, 0, width, height, Sprite.TRANS_NONE,
                            this.items[index].x - (this.rowWidth >> 1),
                            this.items[index].y - (this.rowHeight >> 1) - offset, 0
                    );
                    Game.graphics.drawRect(this.items[index].x - (this.rowWidth >> 1),
                            this.items[index].y - (this.rowHeight >> 1) - offset, width, height
                    );
                }
            }
        }

        super.draw();
    }

    public final void reset() {
        if (this.delegate != null) {
            this.delegate.top = listTop;
        }

        super.reset();
        this.rowHeight = ScreenScale.scaleHeight(15) > Game.font.getHeight() ? ScreenScale.scaleHeight(15)
                : Game.font.getHeight();
        int offset = 0;
        // top is set again after super.reset so that the value holds whatever the base reset does.
        if (this.delegate != null) {
            this.delegate.top = listTop;
            this.delegate.left = Game.screenWidth >> 1;
        } else if (this.items != null) {
            for (int index = 0; index < this.items.length; index++) {
                this.items[index].setY(listTop + offset);
                // Each row advances by the larger of the item height and rowHeight, plus spacing.
                // With rowHeight 15, spacing 3 and a 12 px item, the next row is 18 px lower, and
                // the three label types add a further scaled 5.
                offset += (this.items[index].getHeight() > this.rowHeight
                        ? this.items[index].getHeight()
                        : this.rowHeight) + spacing;
                if (this.items[index] instanceof SplitLabel || this.items[index] instanceof LabelOverlay
                        || this.items[index] instanceof ScrollingText) {
                    offset += ScreenScale.scaleHeight(5);
                }

                this.items[index].x = Game.screenWidth >> 1;
            }
        }

        this.progress = 4096;
    }

    public final void selectNext() {
        super.selectNext();
    }

    public final void selectPrevious() {
        super.selectPrevious();
    }

    public final boolean isFinished() {
        // progress drops even while items are still busy. From 4096 it goes to 2596, then 1096,
        // and on the third call it is clamped to 0.
        this.progress -= 1500;
        if (this.progress <= 0) {
            this.progress = 0;
            if (this.delegate != null) {
                if (!this.delegate.isFinished()) {
                    return false;
                }
            } else {
                int index = 0;

                while (this.items != null && index < this.items.length) {
                    if (!this.items[index].isEnabled()) {
                        return false;
                    }

                    index++;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean allReady() {
        if (this.delegate != null) {
            if (!this.delegate.isActive()) {
                return false;
            }
        } else {
            int index;

            for (index = this.items != null ? this.items.length - 1 : -1; this.items != null && index >= 0; index--) {
                if (!this.items[index].isVisible()) {
                    return false;
                }
            }
        }

        // This is reached only when the delegate is active or every item is visible. Otherwise the
        // method returns false without moving progress.
        this.progress += 1500;
        if (this.progress >= 4096) {
            this.progress = 4096;
            return true;
        } else {
            return false;
        }
    }
}
