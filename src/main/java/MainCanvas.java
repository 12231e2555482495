/*
 * Owns the full-screen GameCanvas. At construction it fills the shared Game state: graphics,
 * screen size, renderer, font, texts, music player, scaling, menu background, the six screens and
 * the screen runner, and it finishes by showing screen 0. After that, update advances the runner
 * and the key callbacks forward to it, so construction must complete first. hideNotify and
 * showNotify toggle CCMIDlet.paused, queue or cancel the pause and resume flags, and end a frame
 * on screenRoot.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Extended GameCanvas class that contains all the events listeners.
 */
public final class MainCanvas extends GameCanvas {
    /**
     * @brief Main midlet class.
     */
    private CCMIDlet midlet;

    public MainCanvas(final CCMIDlet midlet) {
        // Passing false keeps key events coming to keyPressed, keyReleased and keyRepeated.
        super(false);
        this.midlet = midlet;
        super.flushGraphics();
        setFullScreenMode(true);
        Game.graphics = super.getGraphics();	// Store the graphics context
        // The size is read after switching to full-screen mode so that the stored values are the
        // full-screen dimensions.
        Game.screenWidth = getWidth();	// Store current device's screen size
        Game.screenHeight = getHeight();
        Game.midlet = midlet;
        Game.screenRoot = Drawable.create();	// Create Layer that represents entire screen.
        Game.renderer = new Renderer(Game.screenRoot);	// Create renderer
        Game.renderer.addLayer(false);
        Game.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Game.graphics.setFont(Game.font);
        Game.texts = new StringTable();
        Game.texts.loadLanguage(0);
        // create player for music
        Game.soundPlayer = new MusicPlayer();
        ScreenScale.setScreenSize(Game.screenWidth, Game.screenHeight);
        AnchorPainter.setTarget(Game.graphics, Game.screenWidth, Game.screenHeight);

        try {
            Game.menuBackground = Image.createImage("/contentStarWars/interface/menu_transparent.png");
        } catch (Exception e) {
            // A missing image leaves menuBackground null instead of stopping startup.
            Game.menuBackground = null;
        }

        Game.screens = new InputState[6];
        Game.screens[0] = new SplashScreen2();
        Game.screens[1] = new SplashScreen();
        Game.screens[2] = new MissionSelectScreen();
        Game.screens[4] = new LaserGameScene();
        Game.screens[3] = new GameScreen();
        Game.screens[5] = new MissionScreen();
        ResourceIndex.registerResources();
        GameState.initialize();

        Game.screenRunner = new ScreenRunner(this, new ProgressThread() {
            private Image loadingBar;
            private int frame;

            {
                try {
                    this.loadingBar = Image.createImage("/contentStarWars/interface/loading_bar.png");
                } catch (Exception e) {
                }
            }

            public final void logStatus() {
                Game.graphics.setColor(0xFFFF00);
                Game.graphics.drawImage(this.loadingBar, (Game.screenWidth >> 1) - (this.loadingBar.getWidth() >> 1),
                    Game.screenHeight - this.loadingBar.getHeight(), 0);
                // A 12x3 block inside the bar moves 13 px per call through four positions. Frames
                // 0 to 3 put it 4, 17, 30 and then 43 px from the bar's left edge before it wraps.
                Game.graphics.fillRect(
                    (Game.screenWidth >> 1) - (this.loadingBar.getWidth() >> 1) + 4 + 13 * this.frame,
                    Game.screenHeight - this.loadingBar.getHeight() + 4, 12, 3);
                ++this.frame;
                if (this.frame > 3) {
                    this.frame = 0;
                }

            }
        });

        Game.screenRunner.setScreen(Game.screens[0]);
    }

    /**
     * Updates the screen runner.
     */
    public final synchronized void update() {
        // Because this is synchronized, two update calls never run at once on this canvas.
        Game.screenRunner.update();
    }

    /**
     * Deletes all resources.
     */
    public final void releaseResources() {
        Game.releaseGame();
    }

    /**
     * Called when a key is repeated.
     */
    public final void keyRepeated(final int key) {
        // A held key reaches the runner as another press.
        Game.screenRunner.keyPressed(key);
    }

    /**
     * Called when a key is pressed.
     */
    public final void keyPressed(final int key) {
        Game.screenRunner.keyPressed(key);
    }

    /**
     * Called when a key is released.
     */
    public final void keyReleased(final int key) {
        Game.screenRunner.keyReleased(key);
    }

    /**
     * Called when the canvas is hidden; updates the pause flags and redraws the screen.
     */
    public final void hideNotify() {
        if (!CCMIDlet.paused) {
            CCMIDlet.paused = true;
            // A resume still pending from an earlier showNotify is cancelled instead of a pause
            // being queued, so a quick show and hide leaves neither flag set.
            if (CCMIDlet.goToResumeFlag) {
                CCMIDlet.goToPauseFlag = false;
                CCMIDlet.goToResumeFlag = false;
            } else {
                CCMIDlet.goToPauseFlag = true;
            }

            try {
                // Exceptions from ending the frame are ignored, so the flags set above stay in
                // effect.
                Game.screenRoot.endFrame(Game.graphics);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Called when the canvas is shown again; updates the pause flags and redraws the screen.
     */
    public final void showNotify() {
        if (CCMIDlet.paused) {
            CCMIDlet.paused = false;
            // Works as the mirror of hideNotify: a pending pause is cancelled instead of a resume
            // being queued.
            if (CCMIDlet.goToPauseFlag) {
                CCMIDlet.goToPauseFlag = false;
                CCMIDlet.goToResumeFlag = false;
            } else {
                CCMIDlet.goToResumeFlag = true;
            }

            try {
                Game.screenRoot.endFrame(Game.graphics);
            } catch (final Exception e) {
            }

        }
    }
}
