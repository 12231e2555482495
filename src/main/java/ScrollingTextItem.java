/**
 * Menu entry that draws a label, optionally with a right-aligned second label, and scrolls text
 * too wide for the shared item width back and forth inside a clip. prepare must run before draw so
 * the text is measured. isEnabled and isVisible then move a counter by 2048 per call between 4096
 * and 0, which changes how many characters are drawn. The colour follows the highlight state and
 * turns grey when canActivate fails.
 */
public class ScrollingTextItem extends Widget {

	/**
	 * Static, so every item shares one width and height; each constructor resets both through
	 * initFields.
	 */
	public static int		itemWidth		= 0;

	public static int		itemHeight		= 0;

	public String			text;

	public int				textHalfWidth;

	public int				textHalfHeight;

	public String			subtext;

	public int				subtextWidth;

	private boolean			highlighted;

	public boolean			scrolling		= true;

	public int				scrollOffset;

	public int				visibleSubChars;

	public int				visibleChars;

	private int				scrollStep;

	public boolean			active;

	public void draw() {

		if (highlighted) {
			Game.graphics.setColor(0xF4F706);
		} else {
			Game.graphics.setColor(0xFFFFFF);
		}
		// Grey overrides the highlight colour when the item cannot be activated.
		if (!canActivate()) {
			Game.graphics.setColor(0x888888);
		}

		if (subtext != null) {
			// The drawn length is the text length minus visibleChars. After prepare nothing shows
			// until isEnabled clears visibleChars.
			Game.graphics.drawSubstring(text, 0, text.length() - visibleChars, x
					- (width >> 1) + 5, y - textHalfHeight - 2,
					0);
			Game.graphics.drawSubstring(subtext, 0, subtext.length()
					- visibleSubChars, x + (width >> 1) - subtextWidth - 5, y
					- textHalfHeight - 2, 0);
		} else if (Game.font.stringWidth(text) < itemWidth - 20) {
			Game.graphics.drawSubstring(text, 0, text.length() - visibleChars, x
					- textHalfWidth, y - textHalfHeight - 2, 0);
		} else {
			// text too wide: scroll it back and forth inside a clip
			Game.graphics.setClip(x - (itemWidth >> 1), y - textHalfHeight, itemWidth, itemHeight);
			if (scrolling) {
				// The direction flips once the offset passes the overflow width plus 35 pixels,
				// and flips back once the offset returns to zero.
				if (scrollOffset > Game.font.stringWidth(text) - itemWidth + 35) {
					scrolling = false;
				}
			} else {
				if (scrollOffset <= 0) {
					scrolling = true;
				}
			}

			// The post-increment or post-decrement moves the offset one pixel per draw in the
			// current direction.
			Game.graphics.drawSubstring(text, 0, text.length() - visibleChars, x + 20 - (itemWidth >> 1)
					- (scrolling ? scrollOffset++ : scrollOffset--), y - textHalfHeight - 2, 0);

			// Restores the full-screen clip so later drawing is not cut to this item.
			Game.graphics.setClip(0, 0, Game.screenWidth, Game.screenHeight);
		}
	}

	public final boolean canActivate() {

		// callback.canRun is consulted only when the item is active.
		if (active && callback.canRun()) {
			return true;
		}
		return false;
	}

	private void initFields() {
		itemWidth = ScreenScale.scaleWidth(150);
		itemHeight = ScreenScale.scaleHeight(15);

		width = itemWidth;
		height = itemHeight;

		textHalfWidth = subtextWidth = x = y = 0;
		subtext = null;
		highlighted = false;
	}

	public ScrollingTextItem(Callback callback, String text, boolean active) {
		super(callback);
		initFields();

		this.text = text;
		this.active = active;
	}

	public ScrollingTextItem(Callback callback, String text) {
		super(callback);
		initFields();

		this.text = text;
		this.active = true;
	}

	public ScrollingTextItem(Callback callback, String text, String subtext, boolean active) {
		super(callback);
		initFields();

		this.text = text;
		this.subtext = subtext;
		this.textHalfWidth = x = y = 0;
		this.active = active;
	}

	public final void highlight() {
		highlighted = true;
	}

	public final void unhighlight() {
		highlighted = false;
	}

	public void prepare() {
		textHalfWidth = Game.font.stringWidth(text) >> 1;
		textHalfHeight = Game.font.getHeight() >> 1;

		visibleChars = text.length();
		if (subtext != null) {
			subtextWidth = Game.font.stringWidth(subtext);
			visibleSubChars = subtext.length();
		}
		scrollStep = 1;

		scrollStep = 4096;
	}

	public final boolean isEnabled() {
		// From 4096, two calls reach zero (4096, then 2048, then 0). Only then does it return true
		// and clear both character counts.
		scrollStep -= 2048;
		if (scrollStep <= 0) {
			scrollStep = 0;
			visibleChars = 0;
			visibleSubChars = 0;
		}
		if (scrollStep == 0) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isVisible() {
		// Mirror of isEnabled: two calls from zero reach 4096 and restore the full character
		// counts.
		scrollStep += 2048;
		if (scrollStep >= 4096) {
			scrollStep = 4096;
			visibleChars = text.length();
			if (subtext != null) {
				visibleSubChars = subtext.length();
			}
		}
		if (scrollStep == 4096) {
			return true;
		} else {
			return false;
		}
	}
}
