/**
 * A step that is always ready and finished and that draws a full-width banner with its caption
 * centred. prepare computes the caption position and must run before draw.
 */
public final class TitleBanner extends Step {

	private static int bannerHeight = 0;
	private String caption;
	private int textX;
	private int textY;

	public TitleBanner(String caption) {
		//~ Initialize fields -------------------------------------------------

		this.caption = caption;
		this.textY = 0;
		this.textX = 0;
		// bannerHeight is static and is reset by each constructor. ScreenScale.setScreenSize must
		// run before construction or the height is 0.
		bannerHeight = ScreenScale.scaleHeight(34);
	}

	//~ Methods ---------------------------------------------------------------
	public final boolean isFinished() {
		return true;
	}

	public final boolean isReady() {
		return true;
	}

	public final void draw() {
		Game.graphics.setColor(0x222222);
		Game.graphics.fillRect(0, 0, Game.screenWidth, bannerHeight);
		Game.graphics.setColor(0x000000);
		// Both outlines start left of and above the screen, so only their bottom edges show. With
		// bannerHeight 34, they fall at rows 31 and 33.
		Game.graphics.drawRect(-1, -3, Game.screenWidth + 2, bannerHeight);
		Game.graphics.setColor(Colors.borderColor);
		Game.graphics.drawRect(-1, -1, Game.screenWidth + 2, bannerHeight);
		Game.graphics.setColor(0xF4F706);

		if (caption != null) {
			Game.graphics.drawSubstring(caption, 0, caption.length(), textX, textY, 0);
		}
	}

	public final void prepare() {
		// Needs a non-null caption. With screen width 176 and caption width 80, textX is 48.
		textX = (Game.screenWidth - Game.font.stringWidth(caption)) >> 1;
		textY = (bannerHeight - Game.font.getHeight()) >> 1;
	}
}
