/**
 * A scrolling text item that starts inactive and adds a scaled padding to any y it is given. It
 * draws text alone centred on x, or text on the left and subtext on the right.
 */
public final class ScrollingText extends ScrollingTextItem {
  /**
   * Computed once when the class loads, from the screen scale at that moment.
   */
  private static final int padding = ScreenScale.scaleHeight(5);

  public ScrollingText(Callback callback, String text) {
    super(callback, text);
    active = false;
  }

  public final void setY(int value) {
    // Example: if scaleHeight(5) gives 5, then setY(20) stores 25.
    y = value + padding;
  }

  @Override
  public final int getHeight() {
    return super.getHeight();
  }

  @Override
  public final void draw() {
    Game.graphics.setColor(16777215);
    if (subtext != null) {
      // visibleChars is subtracted from the length, so it must lie between 0 and text.length() or
      // drawSubstring throws; visibleSubChars obeys the same rule for subtext.
      Game.graphics.drawSubstring(text, 0, text.length() - visibleChars,
        x - (width >> 1) + 5, y - textHalfHeight - 2, 0);
      Game.graphics.drawSubstring(subtext, 0, subtext.length() - visibleSubChars,
        x + (width >> 1) - subtextWidth - 5,
        y - textHalfHeight - 2,
        0);

    } else {
      Game.graphics.drawSubstring(text, 0, text.length() - visibleChars,
        x - textHalfWidth,
        y - textHalfHeight - 2,
        0);
    }


  }

}
