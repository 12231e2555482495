/*
 * Intro screen: load builds a centred title, a hint label, a one-scene menu and the background and
 * logo images, then plays sound 0. Each draw2D shows the title for 3000 ms from the first frame.
 * After that it shows the background with the hint label creeping upward. Once the hint rises far
 * enough or the intro is stopped, a band scrolls off, the logo slides, and the screen switches to
 * Game.screens[2]. Key codes go to the menu, and release drops the menu and the images.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends InputState {

	private Listener	menu;

	private long		startTime2, elapsed2;

	private Image		background, logo;

	private int			logoY, scrollY, logoOffset;

	private boolean		introActive, timerStarted;

	private WrappedLabel titleLabel, hintLabel;

	/**
	 * Three key codes activate the current menu item, and two others move the selection.
	 */
	public final void onFlagSet(int keys) {

		// Send keys to the menu controller
		switch (keys) {
		case 4096:
		case 16384:
		case 262144:
			menu.activateNext();
			return;

		case 32768:
			menu.selectPrevious();
			break;

		case 65536:
			menu.selectNext();
			return;
		}
	}

	public final void onUpdate() {
	}

	public final void onFlagsChanged(long oldKeys, long newKeys) {
	}

	public final void draw3D() {
	}

	public final void draw2D() {

		// The first draw after load takes the current elapsed value as the start of the 3000 ms
		// title phase.
		if (timerStarted) {
			elapsed2 = 0;
			startTime2 = elapsed;
			timerStarted = false;
		}
		Game.graphics.setColor(0);
		Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		if (elapsed - startTime2 < 3000 && introActive) {
			titleLabel.drawLines(0x12A6D1);
		} else {
			AnchorPainter.drawImageAligned(background, 0, logoY, 5591040);

			// move the hint label up one step per 100 ms
			elapsed2 += delta;
			if (elapsed2 >= 100) {
				// Consumes whole 100 ms steps and keeps the remainder: a delta of 250 moves the
				// label up two pixels and leaves 50.
				while (elapsed2 >= 100) {
					elapsed2 -= 100;
					hintLabel.setY(hintLabel.y - 1);
				}
			}
			if (introActive) {
				hintLabel.drawLines(0xF4F706);
			}

			Game.graphics.setColor(0);

			AnchorPainter.fillAligned(0, scrollY, Game.screenWidth, 50, 0x999555);
			AnchorPainter.fillAligned(0, scrollY, Game.screenWidth, 50, 0x555555);

			if (logo != null) {
				Game.graphics.drawImage(logo, Game.screenWidth >> 1, 10 - logoOffset, Graphics.HCENTER | Graphics.TOP);
			}

			// The intro ends once the hint label's y drops below 50 minus its height minus 5, or
			// when it is already stopped. From then on, each frame moves things by delta / 10
			// pixels.
			if (hintLabel.y < 50 - hintLabel.getHeight() - 5 || !introActive) {
				introActive = false;
				if (scrollY > -55) {
					scrollY -= delta / 10;
				} else {
					if (logoY > -330 - logo.getHeight()) {
						if (logoOffset > 3) {
							logoOffset -= delta / 10;
						} else {
							logoOffset = 0;
						}
					}
				}
				// At -330 the slide is clamped and the next screen is set.
				if (logoY > -330) {
					logoY -= delta / 10;
				} else {
					logoOffset = 0;
					logoY = -330;
					Game.screenRunner.setScreen(Game.screens[2]);
				}
			}
		}
		Game.graphics.setColor(0);
		AnchorPainter.fillAligned(0, 0, Game.screenWidth, 15, 0x999555);

		// draw menu options on top of background
		if (introActive) {
			menu.update();
		}
	}

	public final void release() {
		menu = null;

		background = null;
		logo = null;
	}

	public final int load() {

		AnchorPainter.setTarget(Game.graphics, Game.screenWidth, Game.screenHeight);

		titleLabel = new CenteredTextList(Game.texts.getString(5));
		titleLabel.prepare();
		titleLabel.x = Game.screenWidth >> 1;
		// Subtraction binds tighter than the shift, so this centres the title vertically.
		titleLabel.setY(Game.screenHeight - titleLabel.getHeight() >> 1);

		hintLabel = new WrappedLabel("     " + Game.texts.getString(6));
		hintLabel.prepare();
		hintLabel.x = Game.screenWidth >> 1;
		hintLabel.setY(280);

		Callback startCallback = new Callback() {

			public final void run() {
				introActive = false;
				Game.screenRunner.setScreen(Game.screens[2]);
			}

			public final boolean canRun() {
				return true;
			}
		};

		menu = new Listener();

		StepController story = new StepController();
		story.secondStep = new BlinkingIcon(startCallback);
		menu.addScene(story);
		menu.selectScene(0);

		try {
			background = Image.createImage("/contentStarWars/interface/background_menu.png");
			logo = Image.createImage("/contentStarWars/interface/Logo.png");
		} catch (Exception e) {
			e.printStackTrace();
			background = null;
			logo = null;
		}

		logoY = 0;
		scrollY = 0;

		if (logo != null) {
			// The logo is drawn at 10 minus this offset, so it starts two heights above that spot
			// and slides down as the offset shrinks.
			logoOffset = logo.getHeight() << 1;
		} else {
			logoOffset = 0;
		}

		introActive = true;
		Game.soundPlayer.play(0);

		timerStarted = true;
		return 0;
	}
}
