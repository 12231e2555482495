public final class ScrollingCreditsPanel extends ScrollPanel {

    public ScrollingCreditsPanel(String text) {
        super(text);
    }

    public final void updateScroll() {
        previousMillis = currentMillis;
        currentMillis = System.currentTimeMillis();
        elapsedMillis += currentMillis - previousMillis;

        if (elapsedMillis > 500L) {
            blinkOn = !blinkOn;
        }

        while (elapsedMillis > 500L) {
            elapsedMillis -= 500L;
        }

        Game.graphics.drawRegion(Game.spriteSheet, 0, 0, right, regionHeight, 0, left - (right >> 1), top, 0);
        Game.graphics.setColor(Colors.borderColor);
        Game.graphics.drawRect(left - (right >> 1), top, right, regionHeight);
        int z = 0;

        for (int i = firstLine; i < firstLine + visibleCount && i < lines.length; i++) {
            Game.graphics.drawString(lines[i], left - (Game.font.stringWidth(lines[i]) >> 1), top + (z++) * lineHeight + ScreenScale.scaleHeight(5), 0);
        }

        if ((blinkOn || !stopped) && ScrollPanel.scrollImage != null && lines.length > visibleCount) {
            Game.graphics.drawImage(scrollImage, (Game.screenWidth - scrollImage.getWidth()) >> 1, Game.screenHeight - scrollImage.getHeight(), 0);
        }
    }
}
