/*
 * Draws filled rectangles and images at positions measured from the left, right, top or bottom
 * edge or the centre of a screen, instead of from the raw origin. setTarget must run first: it
 * stores the Graphics and the screen size in static fields that both drawing methods read, so the
 * class serves one target at a time and a later setTarget call redirects all drawing after it.
 * Each drawing method masks the caller's anchor with the stored mask, switches on the result to
 * pick a formula for the final position and size, and falls back to the plain coordinates when no
 * case matches.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class AnchorPainter {

	/**
	 * Shared by both drawing methods and null until setTarget runs, so drawing before that throws
	 * NullPointerException.
	 */
	private static Graphics g;
	
	/**
	 * Screen size in pixels that the edge and centre formulas subtract from or halve; the formulas
	 * read these stored values, not the Graphics, so a new size takes effect only through another
	 * setTarget call.
	 */
	private static int screenWidth;
	private static int screenHeight;
	
	/**
	 * Applied to every anchor before the switch; only the bits it keeps can select a case.
	 */
	private static int alignMask;
	
	
	/**
	 * Stores the target and size for later calls and resets the mask; it draws nothing itself.
	 */
	public static final void setTarget(Graphics g, int screenWidth, int screenHeight) {
		AnchorPainter.g = g;
		AnchorPainter.screenWidth = screenWidth;
		AnchorPainter.screenHeight = screenHeight;
		// Assigned here rather than at the declaration, so the mask stays zero until the first
		// setTarget call.
		alignMask = 61455;
	}
	
	// Fills a rectangle positioned relative to the screen edges as selected by the anchor flags.
	public static final void fillAligned(int x, int y, int w, int h, int anchor) {
		// Anchor bits outside alignMask are ignored, so anchors that differ only there pick the
		// same case; each case returns right after its single fillRect.
		switch (alignMask & anchor) {
			case 20486:
				// The left side stays at x while the width becomes screenWidth - w - x, so w acts
				// as a right-hand margin rather than a width: with screenWidth 240, x 10 and w 30
				// the fill spans 10 to 210.
				g.fillRect(x, y, screenWidth - w - x, h);
				return;
			case 20489:
				// The same stretch done vertically: the top is at y and the bottom at screenHeight
				// - h, so h acts as a bottom margin.
				g.fillRect(x, y, w, screenHeight - h - y);
				return;
			case 20490:
				g.fillRect(x, y, screenWidth - w - x, screenHeight - h - y);
				return;
			case 24581:
				// Measured from the right edge: x is the gap between the rectangle's right side
				// and the screen edge, so screenWidth 240, w 40 and x 10 give a left side at 190
				// and a right side at 230.
				g.fillRect(screenWidth - w - x, y, w, h);
				return;
			case 24582:
				// The left side is at w and the right side at screenWidth - x, so w and x swap
				// roles compared with the stretch case above, where x was the left margin and w
				// the right one.
				g.fillRect(w, y, screenWidth - w - x, h);
				return;
			case 24585:
				// Right-aligned like the case above but stretched down to screenHeight - h, so h
				// acts as a bottom margin here too.
				g.fillRect(screenWidth - w - x, y, w, screenHeight - h - y);
				return;
			case 24586:
				g.fillRect(w, y, screenWidth - w - x, screenHeight - h - y);
				return;
			case 28677:
				// Centred horizontally, then moved right by x; the >> 1 halving rounds down, so
				// with screenWidth 240, w 41 and x 0 the left side is 120 - 20 = 100 and the odd
				// pixel falls on the right.
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, y, w, h);
				return;
			case 28678:
				// The width becomes screenWidth - 2w, leaving a w-pixel margin on each side, and
				// the left side works out to w + x for even and odd screen widths alike; 240 and
				// 30 give a width of 180 starting at 30 + x. Once 2w reaches screenWidth the width
				// is zero or less and nothing is filled.
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, y, screenWidth - (w << 1), h);
				return;
			case 28681:
				// Horizontally centred as above, with the height stretched so the bottom sits at
				// screenHeight - h.
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, y, w, screenHeight - h - y);
				return;
			case 28682:
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, y, screenWidth - (w << 1), screenHeight - h - y);
				return;
			case 36869:
				// Bottom-anchored: y is the gap below the rectangle, so y 0 puts its bottom side
				// on the screen's bottom edge.
				g.fillRect(x, screenHeight - h - y, w, h);
				return;
			case 36870:
				g.fillRect(x, screenHeight - h - y, screenWidth - w - x, h);
				return;
			case 36873:
				// The top is fixed at h and the bottom at screenHeight - y, so h becomes the top
				// margin and y the bottom one, the vertical mirror of the left-at-w case.
				g.fillRect(x, h, w, screenHeight - h - y);
				return;
			case 36874:
				g.fillRect(x, h, screenWidth - w - x, screenHeight - h - y);
				return;
			case 40965:
				// Measured from the bottom-right corner: x and y are the gaps to the right and
				// bottom edges.
				g.fillRect(screenWidth - w - x, screenHeight - h - y, w, h);
				return;
			case 40966:
				g.fillRect(w, screenHeight - h - y, screenWidth - w - x, h);
				return;
			case 40969:
				g.fillRect(screenWidth - w - x, h, w, screenHeight - h - y);
				return;
			case 40970:
				// All four values become margins: the fill runs from w to screenWidth - x across
				// and from h to screenHeight - y down.
				g.fillRect(w, h, screenWidth - w - x, screenHeight - h - y);
				return;
			case 45061:
				// Centred across and anchored to the bottom, with x shifting it right and y
				// lifting it up from the bottom edge.
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, screenHeight - h - y, w, h);
				return;
			case 45062:
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, screenHeight - h - y, screenWidth - (w << 1), h);
				return;
			case 45065:
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, h, w, screenHeight - h - y);
				return;
			case 45066:
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, h, screenWidth - (w << 1), screenHeight - h - y);
				return;
			case 53253:
				// Vertically centred with y as a downward offset, using the same round-down
				// halving as the horizontal centre.
				g.fillRect(x, (screenHeight >> 1) - (h >> 1) + y, w, h);
				return;
			case 53254:
				g.fillRect(x, (screenHeight >> 1) - (h >> 1) + y, screenWidth - w - x, h);
				return;
			case 53257:
				// The height becomes screenHeight - 2h with the top at h + y, the vertical form of
				// the margin-on-each-side case.
				g.fillRect(x, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y, w, screenHeight - (h << 1));
				return;
			case 53258:
				g.fillRect(x, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y, screenWidth - w - x, screenHeight - (h << 1));
				return;
			case 57349:
				// Right-aligned with x as the gap to the right edge and centred vertically with y
				// as a downward offset.
				g.fillRect(screenWidth - w - x, (screenHeight >> 1) - (h >> 1) + y, w, h);
				return;
			case 57350:
				g.fillRect(w, (screenHeight >> 1) - (h >> 1) + y, screenWidth - w - x, h);
				return;
			case 57353:
				g.fillRect(screenWidth - w - x, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y, w, screenHeight - (h << 1));
				return;
			case 57354:
				g.fillRect(w, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y, screenWidth - w - x, screenHeight - (h << 1));
				return;
			case 61445:
				// Centred on both axes; on a 240 by 320 screen a 40 by 20 rectangle with x and y 0
				// fills from (100, 150) to (140, 170).
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, (screenHeight >> 1) - (h >> 1) + y, w, h);
				return;
			case 61446:
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, (screenHeight >> 1) - (h >> 1) + y, screenWidth - (w << 1), h);
				return;
			case 61449:
				g.fillRect((screenWidth >> 1) - (w >> 1) + x, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y, w, screenHeight - (h << 1));
				return;
			case 61450:
				// Inset by w on the left and right and by h on the top and bottom, then moved by x
				// and y; either size is zero or less, and nothing is drawn, once the insets reach
				// the screen size.
				g.fillRect((screenWidth >> 1) - (screenWidth - (w << 1) >> 1) + x, (screenHeight >> 1) - (screenHeight - (h << 1) >> 1) + y,
						screenWidth - (w << 1), screenHeight - (h << 1));
				return;
			case 327760:
				g.fillRect(y, screenHeight - x - w, h, w);
				return;
			case 327776:
				g.fillRect(y, w, h, screenHeight - w - x);
				return;
			case 327824:
				g.fillRect(y, screenHeight - x - w, screenWidth - h - y, w);
				return;
			case 327840:
				g.fillRect(y, w, screenWidth - h - y, screenHeight - w - x);
				return;
			case 393296:
				g.fillRect(y, x, h, w);
				return;
			case 393312:
				g.fillRect(y, x, h, screenHeight - w - x);
				return;
			case 393360:
				g.fillRect(y, x, screenWidth - h - y, w);
				return;
			case 393376:
				g.fillRect(y, x, screenWidth - h - y, screenHeight - w - x);
				return;
			case 458832:
				g.fillRect(y, (screenHeight >> 1) - (w >> 1) - x, h, w);
				return;
			case 458848:
				g.fillRect(y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x, h, screenHeight - (w << 1));
				return;
			case 458896:
				g.fillRect(y, (screenHeight >> 1) - (w >> 1) - x, screenWidth - h - y, w);
				return;
			case 458912:
				g.fillRect(y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x, screenWidth - h - y, screenHeight - (w << 1));
				return;
			case 589904:
				g.fillRect(screenWidth - h - y, screenHeight - x - w, h, w);
				return;
			case 589920:
				g.fillRect(screenWidth - h - y, w, h, screenHeight - w - x);
				return;
			case 589968:
				g.fillRect(h, screenHeight - x - w, screenWidth - h - y, w);
				return;
			case 589984:
				g.fillRect(h, w, screenWidth - h - y, screenHeight - w - x);
				return;
			case 655440:
				g.fillRect(screenWidth - h - y, x, h, w);
				return;
			case 655456:
				g.fillRect(screenWidth - h - y, x, h, screenHeight - w - x);
				return;
			case 655504:
				g.fillRect(h, x, screenWidth - h - y, w);
				return;
			case 655520:
				g.fillRect(h, x, screenWidth - h - y, screenHeight - w - x);
				return;
			case 720976:
				g.fillRect(screenWidth - h - y, (screenHeight >> 1) - (w >> 1) - x, h, w);
				return;
			case 720992:
				g.fillRect(screenWidth - h - y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x, h, screenHeight - (w << 1));
				return;
			case 721040:
				g.fillRect(h, (screenHeight >> 1) - (w >> 1) - x, screenWidth - h - y, w);
				return;
			case 721056:
				g.fillRect(h, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x, screenWidth - h - y, screenHeight - (w << 1));
				return;
			case 852048:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, screenHeight - x - w, h, w);
				return;
			case 852064:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, w, h, screenHeight - w - x);
				return;
			case 852112:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, screenHeight - x - w, screenWidth - (h << 1), w);
				return;
			case 852128:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, w, screenWidth - (h << 1), screenHeight - w - x);
				return;
			case 917584:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, x, h, w);
				return;
			case 917600:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, x, h, screenHeight - w - x);
				return;
			case 917648:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, x, screenWidth - (h << 1), w);
				return;
			case 917664:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, x, screenWidth - (h << 1), screenHeight - w - x);
				return;
			case 983120:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, (screenHeight >> 1) - (w >> 1) - x, h, w);
				return;
			case 983136:
				g.fillRect((screenWidth >> 1) - (h >> 1) + y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x, h, screenHeight - (w << 1));
				return;
			case 983184:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, (screenHeight >> 1) - (w >> 1) - x, screenWidth - (h << 1), w);
				return;
			case 983200:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) + y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) - x,
						screenWidth - (h << 1), screenHeight - (w << 1));
				return;
			case 5244160:
				g.fillRect(screenWidth - y - h, x, h, w);
				return;
			case 5244416:
				g.fillRect(screenWidth - y - h, x, h, screenHeight - w - x);
				return;
			case 5245184:
				g.fillRect(h, x, screenWidth - h - y, w);
				return;
			case 5245440:
				g.fillRect(h, x, screenWidth - h - y, screenHeight - w - x);
				return;
			case 6292736:
				g.fillRect(screenWidth - y - h, screenHeight - w - x, h, w);
				return;
			case 6292992:
				g.fillRect(screenWidth - y - h, w, h, screenHeight - w - x);
				return;
			case 6293760:
				g.fillRect(h, screenHeight - w - x, screenWidth - h - y, w);
				return;
			case 6294016:
				g.fillRect(h, w, screenWidth - h - y, screenHeight - w - x);
				return;
			case 7341312:
				g.fillRect(screenWidth - y - h, (screenHeight >> 1) - (w >> 1) + x, h, w);
				return;
			case 7341568:
				g.fillRect(screenWidth - y - h, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x, h, screenHeight - (w << 1));
				return;
			case 7342336:
				g.fillRect(h, (screenHeight >> 1) - (w >> 1) + x, screenWidth - h - y, w);
				return;
			case 7342592:
				g.fillRect(h, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x, screenWidth - h - y, screenHeight - (w << 1));
				return;
			case 9438464:
				g.fillRect(y, x, h, w);
				return;
			case 9438720:
				g.fillRect(y, x, h, screenHeight - w - x);
				return;
			case 9439488:
				g.fillRect(y, x, screenWidth - h - y, w);
				return;
			case 9439744:
				g.fillRect(y, x, screenWidth - h - y, screenHeight - w - x);
				return;
			case 10487040:
				g.fillRect(y, screenHeight - w - x, h, w);
				return;
			case 10487296:
				g.fillRect(y, w, h, screenHeight - w - x);
				return;
			case 10488064:
				g.fillRect(y, screenHeight - w - x, screenWidth - h - y, w);
				return;
			case 10488320:
				g.fillRect(y, w, screenWidth - h - y, screenHeight - w - x);
				return;
			case 11535616:
				g.fillRect(y, (screenHeight >> 1) - (w >> 1) + x, h, w);
				return;
			case 11535872:
				g.fillRect(y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x, h, screenHeight - (w << 1));
				return;
			case 11536640:
				g.fillRect(y, (screenHeight >> 1) - (w >> 1) + x, screenWidth - h - y, w);
				return;
			case 11536896:
				g.fillRect(y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x, screenWidth - h - y, screenHeight - (w << 1));
				return;
			case 13632768:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, x, h, w);
				return;
			case 13633024:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, x, h, screenHeight - w - x);
				return;
			case 13633792:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, x, screenWidth - (h << 1), w);
				return;
			case 13634048:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, x, screenWidth - (h << 1), screenHeight - w - x);
				return;
			case 14681344:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, screenHeight - w - x, h, w);
				return;
			case 14681600:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, w, h, screenHeight - w - x);
				return;
			case 14682368:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, screenHeight - w - x, screenWidth - (h << 1), w);
				return;
			case 14682624:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, w, screenWidth - (h << 1), screenHeight - w - x);
				return;
			case 15729920:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, (screenHeight >> 1) - (w >> 1) + x, h, w);
				return;
			case 15730176:
				g.fillRect((screenWidth >> 1) - (h >> 1) - y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x, h, screenHeight - (w << 1));
				return;
			case 15730944:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, (screenHeight >> 1) - (w >> 1) + x, screenWidth - (h << 1), w);
				return;
			case 15731200:
				g.fillRect((screenWidth >> 1) - (screenWidth - (h << 1) >> 1) - y, (screenHeight >> 1) - (screenHeight - (w << 1) >> 1) + x,
						screenWidth - (h << 1), screenHeight - (w << 1));
				return;
			// Any masked anchor without a case, including 0, fills at the raw coordinates with the
			// given size.
			default:
				g.fillRect(x, y, w, h);
				return;
		}
	}
	
	// Draws an image positioned relative to the screen edges; transform 6 rotates by 270 degrees, 5 by 90 degrees.
	public static final void drawImageAligned(Image img, int x, int y, int anchor) {
		// Same masking as fillAligned; the image's getWidth and getHeight take the place of w and
		// h, and the anchor 0 passed to each Graphics call means top-left, so each formula
		// computes the image's top-left corner.
		switch (alignMask & anchor) {
			case 24576:
				// Right-aligned: x is the gap between the image's right side and the screen edge,
				// so a 48-pixel-wide image on a 240-pixel screen with x 8 starts at 184.
				g.drawImage(img, screenWidth - img.getWidth() - x, y, 0);
				return;
			case 28672:
				// Centred horizontally plus x; an odd image width rounds the left side down, as in
				// fillAligned.
				g.drawImage(img, (screenWidth >> 1) - (img.getWidth() >> 1) + x, y, 0);
				return;
			case 36864:
				// Bottom-aligned: y is the gap between the image's bottom and the screen's bottom
				// edge.
				g.drawImage(img, x, screenHeight - img.getHeight() - y, 0);
				return;
			case 40960:
				// Measured from the bottom-right corner, with x and y as the gaps to the right and
				// bottom edges.
				g.drawImage(img, screenWidth - img.getWidth() - x, screenHeight - img.getHeight() - y, 0);
				return;
			case 45056:
				g.drawImage(img, (screenWidth >> 1) - (img.getWidth() >> 1) + x, screenHeight - img.getHeight() - y, 0);
				return;
			case 53248:
				// Left side at x, vertically centred with y as a downward offset.
				g.drawImage(img, x, (screenHeight >> 1) - (img.getHeight() >> 1) + y, 0);
				return;
			case 57344:
				g.drawImage(img, screenWidth - img.getWidth() - x, (screenHeight >> 1) - (img.getHeight() >> 1) + y, 0);
				return;
			case 61440:
				// Centred on both axes; a 32 by 16 image on a 240 by 320 screen with x and y 0
				// lands at (104, 152).
				g.drawImage(img, (screenWidth >> 1) - (img.getWidth() >> 1) + x, (screenHeight >> 1) - (img.getHeight() >> 1) + y,
						0);
				return;
			case 327680:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, y, screenHeight - x - img.getWidth(), 0);
				return;
			case 393216:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, y, x, 0);
				return;
			case 458752:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, y,
						(screenHeight >> 1) - (img.getWidth() >> 1) - x, 0);
				return;
			case 589824:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, screenWidth - img.getHeight() - y,
						screenHeight - x - img.getWidth(), 0);
				return;
			case 655360:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, screenWidth - img.getHeight() - y, x, 0);
				return;
			case 720896:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270, screenWidth - img.getHeight() - y,
						(screenHeight >> 1) - (img.getWidth() >> 1) - x, 0);
				return;
			case 851968:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270,
						(screenWidth >> 1) - (img.getHeight() >> 1) + y, screenHeight - x - img.getWidth(), 0);
				return;
			case 917504:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270,
						(screenWidth >> 1) - (img.getHeight() >> 1) + y, x, 0);
				return;
			case 983040:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT270,
						(screenWidth >> 1) - (img.getHeight() >> 1) + y, (screenHeight >> 1) - (img.getWidth() >> 1) - x, 0);
				return;
			case 5242880:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, screenWidth - y - img.getHeight(), x, 0);
				return;
			case 6291456:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, screenWidth - y - img.getHeight(),
						screenHeight - img.getWidth() - x, 0);
				return;
			case 7340032:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, screenWidth - y - img.getHeight(),
						(screenHeight >> 1) - (img.getWidth() >> 1) + x, 0);
				return;
			case 9437184:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, y, x, 0);
				return;
			case 10485760:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, y, screenHeight - img.getWidth() - x, 0);
				return;
			case 11534336:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90, y,
						(screenHeight >> 1) - (img.getWidth() >> 1) + x, 0);
				return;
			case 13631488:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90,
						(screenWidth >> 1) - (img.getHeight() >> 1) - y, x, 0);
				return;
			case 14680064:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90,
						(screenWidth >> 1) - (img.getHeight() >> 1) - y, screenHeight - img.getWidth() - x, 0);
				return;
			case 15728640:
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), Sprite.TRANS_ROT90,
						(screenWidth >> 1) - (img.getHeight() >> 1) - y, (screenHeight >> 1) - (img.getWidth() >> 1) + x, 0);
				return;
			default:
				// Unmatched anchors draw the image unmoved, with its top-left corner at (x, y).
				g.drawImage(img, x, y, 0);
				return;
		}
	}

}
