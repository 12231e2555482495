import javax.microedition.lcdui.Image;

/**
 * A list row that draws an optional icon and then primaryIcon at the left, each centred
 * vertically. A count string follows the icon width plus a scaled gap, and a value string is
 * right-aligned to the row width.
 */
public final class ShipItem extends ImageItem {
    public ShipItem(int typeIndex, int count) {
        super(typeIndex, count, 0);
    }

    public final void draw() {
        if (this.icon != null) {
            // Vertical centring: a row height of 40 with a 24-pixel icon gives (40 - 24) >> 1 = 8.
            Game.graphics.drawImage(this.icon, this.x, this.y + (this.height - this.icon.getHeight() >> 1), 0);
        }

        Game.graphics.drawImage(this.primaryIcon, this.x, this.y + (this.height - this.primaryIcon.getHeight() >> 1), 0);
        Game.graphics.setColor(16777215);
        Game.graphics.drawString(this.countText, this.x + this.iconWidth + ScreenScale.scaleWidth(3), this.y + (this.height >> 2), 0);
        Game.graphics.drawString(this.valueText, this.x + this.width - this.valueWidth, this.y + (this.height >> 2), 0);
    }

    public final void prepare() {
        // Replaces primaryIcon with a fixed resource image after the superclass prepares; if
        // loading fails, the exception is swallowed and primaryIcon keeps its earlier value.
        super.prepare();

        try {
            this.primaryIcon = Image.createImage("/contentStarWars/interface/cutscenes/icons/icon_secondary.png");
        } catch (Exception ignored) {
        }

    }
}
