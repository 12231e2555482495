/**
 * A fixed text line that cannot be activated. prepare sizes it to the current font, and draw skips
 * the string when text is null.
 */
public final class TextLabel extends Widget {
	public String text;

	@Override
	public final void draw() {
		Game.graphics.setColor(16777215);
		if (text != null) {
      Game.graphics.drawString(text, x, y, 0);
    }
	}

	@Override
	public final boolean canActivate() {
		return false;
	}

	@Override
	public final void prepare() {
		// For null text the width stays 0, while the height is still one font line.
		width = 0;
		if (text != null) {
      width = Game.font.stringWidth(text);
    }
		height = Game.font.getHeight();
	}

  public TextLabel(String text) {
    super(null);
    this.text = text;
  }

}
