public final class ImageLabelItem extends ImageItem {
  @Override
  public final void onInit() {
    if (image != null) {
      Game.graphics.drawImage(image, x, y + (height - image.getHeight() >> 1), 0);
    }

    if (valueIndex != -1) {
      Game.graphics.drawImage(overlayImage, x, y + (height - image.getHeight() >> 1), 0);
    }

    Game.graphics.setColor(16777215);
    Game.graphics.drawString(label, x + imageWidth + ScreenScale.scaleWidth(3), y + (height >> 2),
      0);

    if ((valueIndex != -1) && (valueText != null)) {
      Game.graphics.drawString(valueText, x + width - valueTextWidth, y + (height >> 2), 0);
    }
  }

  public ImageLabelItem(int image_a, int image_b) {
    super(image_a, image_b, 0);
  }
}
