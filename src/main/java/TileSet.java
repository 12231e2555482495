/**
 * A bottom-anchored text panel. The constructor joins the primary weapon, the secondary weapon or
 * a fallback line, and the threat level into one newline-separated string, and sizes the box from
 * the screen. prepare must run before draw: it sets the bounds, word-wraps the string in a
 * counting pass and a matching filling pass, and loads two labels. draw fills and outlines the
 * box, then right-aligns one page of lines starting from scrollOffset.
 */
public final class TileSet extends Panel {
    private String headerLabel;
    private String footerLabel;
    private int lineHeight;
    private String[] lines;
    private int linesPerPage;
    private int scrollOffset;
    /**
     * These box fields are static and rewritten by every constructor, so all instances share the
     * most recently computed size and position.
     */
    private static int boxWidth;
    private static int boxHeight;
    private static int margin = 15;
    private static int boxY;
    private static int textPadding;
    private String text;

    public TileSet(String length, String manufacturer, String primaryWeapon, String secondaryWeapon, String threatLevel) {
        this.scrollOffset = 0;
        // Without a secondary weapon, localized strings 89 and 84 form its line; primary "Laser"
        // with a null secondary gives "Laser [5]\n" + text 89 + " [" + text 84 + "]\n" + threat
        // level.
        this.text = (new StringBuffer()).append(primaryWeapon).append(" [5]\n").append(secondaryWeapon != null ? (new StringBuffer()).append(secondaryWeapon).append(" [7],[9]\n").toString() : (new StringBuffer()).append(Game.texts.getString(89)).append(" [").append(Game.texts.getString(84)).append("]\n").toString()).append(threatLevel).toString();
        textPadding = ScreenScale.scaleWidth(5);
        boxWidth = ScreenScale.scaleWidth(176);
        boxHeight = ScreenScale.scaleHeight(68);
        boxY = Game.screenHeight - boxHeight - margin;
    }

    public final void prepare() {
        this.lineHeight = Game.font.getHeight();
        String source = this.text;
        int lastSpace = 0;
        int lineStart = 0;
        int lineCount = 0;
        this.right = boxWidth;
        // bottom holds a height, not a coordinate, and right holds the box width; top is then
        // placed so that top + bottom ends margin pixels above the screen bottom.
        this.bottom = Game.screenHeight - boxY - margin - (ScreenScale.scaleHeight(5) << 1);
        this.left = Game.screenWidth - boxWidth >> 1;
        this.top = Game.screenHeight - margin - this.bottom;

        // First pass: count the wrapped lines.
        int pos;
        for(pos = 0; pos < source.length(); ++pos) {
            if (source.charAt(pos) != '\n' && source.charAt(pos) != '\r') {
                // A line breaks once the text since lineStart is wider than the box minus padding
                // on both sides. The break falls at the last space inside the line, or else one
                // character before pos.
                if (Game.font.stringWidth(source.substring(lineStart, pos)) > boxWidth - (textPadding << 1)) {
                    ++lineCount;
                    if (lineStart < lastSpace) {
                        lineStart = lastSpace + 1;
                    } else {
                        lineStart = lastSpace = pos - 1;
                    }
                }

                if (source.charAt(pos) == ' ') {
                    lastSpace = pos;
                }
            } else {
                ++lineCount;
                lineStart = pos + 1;
                lastSpace = pos + 1;
            }
        }

        // The text after the last break has no break of its own, so the array needs one slot more
        // than the count.
        this.lines = new String[lineCount + 1];
        lastSpace = 0;
        lineStart = 0;
        int lineIndex = 0;

        // Second pass: split the text into the wrapped lines.
        for(pos = 0; pos < source.length(); ++pos) {
            // This pass must make the same break decisions as the counting pass, or lineIndex
            // could run past the end of the array.
            if (source.charAt(pos) != '\n' && source.charAt(pos) != '\r') {
                if (Game.font.stringWidth(source.substring(lineStart, pos)) > boxWidth - (textPadding << 1)) {
                    if (lineStart < lastSpace) {
                        this.lines[lineIndex++] = source.substring(lineStart, lastSpace);
                        lineStart = lastSpace + 1;
                    } else {
                        this.lines[lineIndex++] = source.substring(lineStart, pos - 1);
                        lineStart = lastSpace = pos - 1;
                    }
                }

                if (source.charAt(pos) == ' ') {
                    lastSpace = pos;
                }
            } else {
                // A '\n' or '\r' ends a line and is itself dropped, so a "\r\n" pair yields an
                // extra empty line.
                this.lines[lineIndex++] = source.substring(lineStart, pos);
                lineStart = pos + 1;
                lastSpace = pos + 1;
            }
        }

        this.lines[lineIndex] = source.substring(lineStart, source.length());
        // Rows per page: for example, a 120-pixel box height with margin 15 and 15-pixel lines
        // gives (120 - 15) / 15 = 7.
        this.linesPerPage = (this.bottom - margin) / this.lineHeight;
        this.scrollOffset = 0;
        this.headerLabel = (new StringBuffer()).append(Game.texts.getString(90)).append(":").toString();
        this.footerLabel = (new StringBuffer()).append(Game.texts.getString(66)).append(":").toString();
    }

    public final void draw() {
        Game.graphics.setColor(2236962);
        Game.graphics.fillRect(-1, this.top, this.right + 2, this.bottom);
        Game.graphics.setColor(Colors.borderColor);
        Game.graphics.drawRect(-1, this.top, this.right + 2, this.bottom);
        int row = 0;
        Game.graphics.setColor(16054022);
        Game.graphics.drawString(this.headerLabel, ScreenScale.scaleHeight(5), this.top + 0 * this.lineHeight + ScreenScale.scaleHeight(5), 0);
        Game.graphics.drawString(this.footerLabel, ScreenScale.scaleHeight(5), this.top + 2 * this.lineHeight + ScreenScale.scaleHeight(5), 0);
        Game.graphics.setColor(16777215);

        // Lines are right-aligned with a scaled padding and drawn from row 0 of the box, over the
        // label rows, stopping after one page or at the end of the array.
        for(int line = this.scrollOffset; line < this.linesPerPage + this.scrollOffset && line < this.lines.length; ++line) {
            Game.graphics.drawString(this.lines[line], this.right - Game.font.stringWidth(this.lines[line]) - ScreenScale.scaleHeight(5), this.top + row++ * this.lineHeight + ScreenScale.scaleHeight(5), 0);
        }

    }
}
