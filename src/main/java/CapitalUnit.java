/**
 * Shows a label with a best score on the right. prepare fills subtext from Game.bestScores,
 * reading the slot given by valueIndex or, when valueIndex is -1, the sum of slots 0 to 4, and
 * then hands over to the superclass. setY moves only the summed row down by a scaled padding. draw
 * splits the row between label and value, or centres the label alone when subtext is null.
 */
public final class CapitalUnit extends ScrollingTextItem {
    private static final int padding = ScreenScale.scaleHeight(5);
    public byte valueIndex;

    public CapitalUnit(Callback listener, String label, boolean enabled, byte valueIndex) {
        super(listener, label, "", enabled);
        this.valueIndex = valueIndex;
    }

    public final void prepare() {
        if (this.valueIndex == -1) {
            // The five scores are added as ints before appending, so 10, 20, 30, 40 and 50 show as
            // "150" and not as joined digits.
            this.subtext = (new StringBuffer()).append(Game.bestScores[0] + Game.bestScores[1] + Game.bestScores[2] + Game.bestScores[3] + Game.bestScores[4]).append("").toString();
        } else {
            this.subtext = (new StringBuffer()).append("").append(Game.bestScores[this.valueIndex]).toString();
        }

        super.prepare();
    }

    public final void setY(int y) {
        if (this.valueIndex == -1) {
            this.y = y + padding;
        } else {
            this.y = y;
        }

    }

    public final void draw() {
        Game.graphics.setColor(16777215);
        if (this.subtext != null) {
            // Each string drops its last visibleChars or visibleSubChars characters; the label
            // sits 5 pixels in from the left edge of a width centred on x, and the value sits 5
            // pixels in from the right edge.
            Game.graphics.drawSubstring(this.text, 0, this.text.length() - this.visibleChars, this.x - (this.width >> 1) + 5, this.y - this.textHalfHeight - 2, 0);
            Game.graphics.drawSubstring(this.subtext, 0, this.subtext.length() - this.visibleSubChars, this.x + (this.width >> 1) - this.subtextWidth - 5, this.y - this.textHalfHeight - 2, 0);
        } else {
            Game.graphics.drawSubstring(this.text, 0, this.text.length() - this.visibleChars, this.x - this.textHalfWidth, this.y - this.textHalfHeight - 2, 0);
        }

    }
}
