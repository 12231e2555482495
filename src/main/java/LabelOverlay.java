/**
 * Draws a line of text followed by a second, difficulty-dependent text in its own colour, the pair
 * placed around x. prepare picks the second text and its colour from Game.difficulty, lets the
 * parent measure both, then derives the two horizontal offsets that draw uses.
 */
public final class LabelOverlay extends ScrollingTextItem {
    private int normalColor;
    private int highlightColor;
    private boolean textDirty;
    public int offsetX;
    public int offsetY;

    public LabelOverlay(Callback callback, String text, int normalColor) {
        super(callback, text, "test", false);
        this.normalColor = normalColor;
        this.textDirty = true;
    }

    public final int getHeight() {
        return super.getHeight();
    }

    public final void draw() {
        Game.graphics.setColor(this.normalColor);
        // Each string drops its last visibleChars or visibleSubChars characters, and both share
        // one baseline at y minus textHalfHeight minus 2.
        Game.graphics.drawSubstring(this.text, 0, this.text.length() - this.visibleChars, this.x - this.offsetX, this.y - super.textHalfHeight - 2, 0);
        Game.graphics.setColor(this.highlightColor);
        Game.graphics.drawSubstring(this.subtext, 0, this.subtext.length() - this.visibleSubChars, this.x - this.offsetY, this.y - super.textHalfHeight - 2, 0);
    }

    public final void prepare() {
        // textDirty is set in the constructor and never cleared here, so the choice is redone on
        // every prepare and follows changes in difficulty.
        if (this.textDirty) {
            switch (Game.difficulty) {
                case 0:
                    this.subtext = Game.texts.getString(53);
                    this.highlightColor = '\uff00';
                    break;
                case 1:
                    this.subtext = Game.texts.getString(54);
                    this.highlightColor = 16743936;
                    break;
                default:
                    this.subtext = Game.texts.getString(55);
                    this.highlightColor = 16711680;
            }
        }

        super.prepare();
        // Example: textHalfWidth 40 and subtextWidth 27 give offsetX 40 + 15 = 55 and offsetY 55 -
        // 80 - 3 = -28. The text then starts at x - 55 and ends at x + 25, a 3-unit gap follows,
        // and the subtext starts at x + 28.
        this.offsetX = super.textHalfWidth + (super.subtextWidth + 3 >> 1);
        this.offsetY = this.offsetX - (super.textHalfWidth << 1) - 3;
    }
}
