public class WrappedLabel extends ScrollingTextItem
{
	private static final int inset = ScreenScale.scaleHeight(12);

	public static final int textPadding = ScreenScale.scaleWidth(5);

	/** The text that the label displays. */
	private String text2;
	/** Array of the text broken down into lines. */
	public String[] lines;
	/** The number of visible lines. */
	public int visibleLines;
	/** Index of the current line. */
	public int scrollIndex = 0;
	/** The height of each line */
	public int lineHeight;


	/**
	 * Creates a new wrapped text label displaying the specified text.
	 * @param text the text to display
	 */
	public WrappedLabel(String text)
	{
		// The base label gets empty text. The full text is kept in text2 and split into lines by
		// prepare.
		super(null, "", false);
		this.text2 = text;
	}
	@Override
	public final void prepare()
	{
		this.lineHeight = Game.font.getHeight();
		String text = this.text2;
		int lastSpaceIndex = 0;
		int prevSpaceIndex = 0;
		int newLines = 0;
		width = itemWidth;
		// Room from y to the screen bottom, less the inset and a scaled 5-pixel margin above and
		// below.
		height = Game.screenHeight - y - inset - (ScreenScale.scaleHeight(5) << 1);
		x = Game.screenWidth >> 1;

		int maxWidth = itemWidth, maxHeight = height;

		// This pass only counts breaks to size lines. The second pass must apply exactly the same
		// rules, or it writes past the array or leaves entries null.
		for (int i = 0; i < text.length(); i++) {
			// Line breaks: \n and \r
			if (text.charAt(i) == '\n' || text.charAt(i) == '\r') {
				// Each \r and \n counts separately, so \r\n yields an empty line.
				newLines++;
				lastSpaceIndex = i + 1;
				prevSpaceIndex = i + 1;
				continue;
			}

			// Word wrap: leave padding on both sides
			if (Game.font.stringWidth(text.substring(prevSpaceIndex, i)) > maxWidth - (2 * textPadding)) {
				// The width test covers the characters before i. The line breaks at the last
				// space, and the next line starts after it. With no space since the line start,
				// the word is cut at i - 1.
				newLines++;
				if (prevSpaceIndex < lastSpaceIndex) {
					prevSpaceIndex = lastSpaceIndex + 1;
				} else {
					prevSpaceIndex = lastSpaceIndex = i - 1;
				}
			}

			if (text.charAt(i) == ' ') {
				lastSpaceIndex = i;
			}
		}

		// Create the array of the text
		this.lines = new String[newLines + 1];
		lastSpaceIndex = prevSpaceIndex = newLines = 0;
		for (int i = 0; i < text.length(); i++) {
			// Line breaks: \n and \r
			if (text.charAt(i) == '\n' || text.charAt(i) == '\r') {
				this.lines[newLines++] = text.substring(prevSpaceIndex, i);
				lastSpaceIndex = i + 1;
				prevSpaceIndex = i + 1;
				continue;
			}

			// Word wrap: leave padding on both sides
			if (Game.font.stringWidth(text.substring(prevSpaceIndex, i)) > maxWidth - (2 * textPadding)) {
				if (prevSpaceIndex < lastSpaceIndex) {
					this.lines[newLines++] = text.substring(prevSpaceIndex, lastSpaceIndex);
					prevSpaceIndex = lastSpaceIndex + 1;
				} else {
					this.lines[newLines++] = text.substring(prevSpaceIndex, i-1);
					prevSpaceIndex = lastSpaceIndex = i - 1;
				}
			}

			if (text.charAt(i) == ' ') {
				lastSpaceIndex = i;
			}
		}

		// Add the last line
		this.lines[newLines] = text.substring(prevSpaceIndex, text.length());

		visibleLines = maxHeight / this.lineHeight;
		this.scrollIndex = 0;

		// newLines now counts breaks, one fewer than the lines. For example, 3 lines give 4 *
		// lineHeight, leaving one spare line.
		height = newLines * this.lineHeight + (2 * this.lineHeight);
	}
	@Override
	public void draw()
	{
		drawLines(0xFFFFFF);
	}
	public final void drawLines(int color)
	{
		int lineCount = 0;
		this.scrollIndex = 0;

		// Show every line
		this.visibleLines = this.lines.length;

		for (int i = this.scrollIndex; i < this.visibleLines + this.scrollIndex && i < this.lines.length; i++) {
			Game.graphics.setColor(color);
			Game.graphics.drawString(this.lines[i], x + textPadding - (width >> 1), y + (lineCount++) * this.lineHeight, 0);
		}
	}
	@Override
	public final int getHeight()
	{
		return height;
	}
}
