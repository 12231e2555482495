/**
 * Draws a row with an icon centred vertically, an overlay image when typeIndex is not -1, the
 * title to the right of iconWidth, and valueText right-aligned against the row's width.
 */
public final class ImageLabelItem extends ImageItem {
  @Override
  public final void draw() {
    if (icon != null) {
      // The shift binds after the subtraction. For example, height 30 with a 20-pixel icon draws
      // at y + 5.
      Game.graphics.drawImage(icon, x, y + (height - icon.getHeight() >> 1), 0);
    }

    // The overlay is placed using icon's height, so it is skipped whenever icon is null.
    if (typeIndex != -1 && icon != null) {
      Game.graphics.drawImage(primaryIcon, x, y + (height - icon.getHeight() >> 1), 0);
    }

    Game.graphics.setColor(16777215);
    Game.graphics.drawString(title, x + iconWidth + ScreenScale.scaleWidth(3), y + (height >> 2),
      0);

    if ((typeIndex != -1) && (valueText != null)) {
      Game.graphics.drawString(valueText, x + width - valueWidth, y + (height >> 2), 0);
    }
  }

  public ImageLabelItem(int typeIndex, int count) {
    super(typeIndex, count, 0);
  }
}
