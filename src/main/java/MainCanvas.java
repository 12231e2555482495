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
        super(false);
        this.midlet = midlet;
        super.flushGraphics();
        setFullScreenMode(true);
        Globals.graphics = super.getGraphics();	// Store the graphics context
        Globals.screenWidth = getWidth();	// Store current device's screen size
        Globals.screenHeight = getHeight();
        Globals.midlet = midlet;
        Globals.screenRoot = ScreenLayer.createRoot();	// Create Layer that represents entire screen.
        Globals.renderer = new Renderer(Globals.screenRoot);	// Create renderer
        Globals.renderer.addLayer2(false);
        Globals.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Globals.graphics.setFont(Globals.font);
        Globals.strings = new StringTable();
        Globals.strings.loadLanguage(0);
        // create player for music
        Globals.music = new MusicPlayer();
        Scale.setScreenSize(Globals.screenWidth, Globals.screenHeight);
        DrawContext.setTarget(Globals.graphics, Globals.screenWidth, Globals.screenHeight);

        try {
            Globals.menuBackground = Image.createImage("/contentStarWars/interface/menu_transparent.png");
        } catch (Exception e) {
            Globals.menuBackground = null;
        }

        Globals.screens = new InputState[6];
        Globals.screens[0] = new SplashScreen2();
        Globals.screens[1] = new SplashScreen();
        Globals.screens[2] = new MissionSelectScreen();
        Globals.screens[4] = new GameScreen();
        Globals.screens[3] = new IntermissionScreen();
        Globals.screens[5] = new MissionScreen();
        ResourceRegistry.registerResources();
        World.initialize();

        Globals.screenRunner = new ScreenRunner(this, new ProgressThread() {
            private Image loadingBar;
            private int frame;

            {
                try {
                    this.loadingBar = Image.createImage("/contentStarWars/interface/loading_bar.png");
                } catch (Exception e) {
                }
            }

            public final void logStatus() {
                Globals.graphics.setColor(0xFFFF00);
                Globals.graphics.drawImage(this.loadingBar, (Globals.screenWidth >> 1) - (this.loadingBar.getWidth() >> 1),
                    Globals.screenHeight - this.loadingBar.getHeight(), 0);
                Globals.graphics.fillRect(
                    (Globals.screenWidth >> 1) - (this.loadingBar.getWidth() >> 1) + 4 + 13 * this.frame,
                    Globals.screenHeight - this.loadingBar.getHeight() + 4, 12, 3);
                ++this.frame;
                if (this.frame > 3) {
                    this.frame = 0;
                }

            }
        });

        Globals.screenRunner.setScreen(Globals.screens[0]);
    }

    /**
     * Updates the screen runner.
     */
    public final synchronized void update() {
        Globals.screenRunner.update();
    }

    /**
     * Deletes all resources.
     */
    public final void releaseResources() {
        Globals.releaseGame();
    }

    /**
     * Called when a key is repeated.
     */
    public final void keyRepeated(final int key) {
        Globals.screenRunner.keyPressed(key);
    }

    /**
     * Called when a key is pressed.
     */
    public final void keyPressed(final int key) {
        Globals.screenRunner.keyPressed(key);
    }

    /**
     * Called when a key is released.
     */
    public final void keyReleased(final int key) {
        Globals.screenRunner.keyReleased(key);
    }

    /**
     * Called when the canvas is hidden; updates the pause flags and redraws the screen.
     */
    public final void hideNotify() {
        if (!CCMIDlet.paused) {
            CCMIDlet.paused = true;
            if (CCMIDlet.goToResumeFlag) {
                CCMIDlet.goToPauseFlag = false;
                CCMIDlet.goToResumeFlag = false;
            } else {
                CCMIDlet.goToPauseFlag = true;
            }

            try {
                Globals.screenRoot.render(Globals.graphics);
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
            if (CCMIDlet.goToPauseFlag) {
                CCMIDlet.goToPauseFlag = false;
                CCMIDlet.goToResumeFlag = false;
            } else {
                CCMIDlet.goToResumeFlag = true;
            }

            try {
                Globals.screenRoot.render(Globals.graphics);
            } catch (final Exception e) {
            }

        }
    }
}
