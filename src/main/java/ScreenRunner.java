/**
 * @brief Runs the current screen: switches and loads screens, calls their frame methods, passes keys and pause events.
 */
public final class ScreenRunner {
    /**
     * @brief The canvas to flush after every frame.
     */
    private MainCanvas canvas;

    /**
     * @brief Draws the loading bar while a screen loads.
     */
    private ProgressThread progress;

    /**
     * @brief The running screen and the screen to switch to on the next frame.
     */
    private InputState current;
    private InputState next;

    /**
     * @brief A screen is loading: keys are not passed on.
     */
    private boolean loading;

    public ScreenRunner(final MainCanvas canvas, final ProgressThread progress) {
        this.canvas = canvas;
        this.progress = progress;
        progress.canvas = canvas;
    }

    /**
     * Switches to the given screen at the start of the next frame.
     */
    public final void setScreen(final InputState screen) {
        next = screen;
    }

    /**
     * Runs one frame: a pending switch (release the old screen, load the new one), pause and resume events,
     * then the screen's logic, 3-D pass and 2-D overlay.
     */
    public final void update() {
        // Switching only at the start of a frame lets a screen call setScreen during its own frame
        // and still finish that frame.
        if (next != null) {
            if (current != null) {
                current.release();
            }
            current = next;
            next = null;
            current.clearFlags();
            current.clearKeyMask();
            current.startTimer();

            // Keys are ignored while loading. load is called until it returns 0, with the loading
            // bar running.
            loading = true;
            progress.start();
            while (current.load() != 0) {
            }
            progress.stop();
            loading = false;
        }

        if (CCMIDlet.goToPauseFlag) {
            CCMIDlet.goToPauseFlag = false;
            Game.soundPlayer.stop();
            // Flag 2 is set on pause and cleared on resume.
            current.changeFlags(2L, 0L);
        }

        if (CCMIDlet.goToResumeFlag) {
            CCMIDlet.goToResumeFlag = false;
            Game.soundPlayer.restart();
            // the mission keeps its pause menu
            if (current != Game.screens[4]) {
                current.changeFlags(0L, 2L);
            }
        }

        // While paused, the screen neither runs its logic nor draws.
        if (CCMIDlet.paused) {
            return;
        }

        // A screen must have been set before the first update reaches here.
        current.updateTimer();
        current.onUpdate();
        current.draw3D();
        current.draw2D();
        canvas.flushGraphics();
    }

    /**
     * Passes a key press to the screen.
     */
    public final void keyPressed(final int key) {
        if (current != null && !loading) {
            current.pressKey(key);
        }
    }

    /**
     * Passes a key release to the screen.
     */
    public final void keyReleased(final int key) {
        if (current != null && !loading) {
            current.releaseKey(key);
        }
    }
}
