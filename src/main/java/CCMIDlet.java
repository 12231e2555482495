import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * @brief The MIDlet: creates the canvas once and runs the frame loop.
 */
public final class CCMIDlet extends MIDlet implements Runnable {
    /**
     * @brief The game is hidden.
     */
    public static boolean paused;

    /**
     * @brief Pause and resume events for the screen runner.
     */
    public static boolean goToPauseFlag;
    public static boolean goToResumeFlag;

    /**
     * @brief Shortest time of one frame in milliseconds.
     */
    private static final int FRAME_TIME = 30;

    /**
     * @brief The game's canvas.
     */
    private MainCanvas canvas;

    /**
     * @brief The frame loop thread.
     */
    private Thread loop;

    /**
     * @brief The frame loop runs.
     */
    private volatile boolean running;

    /**
     * Creates the canvas on the first start, shows it and starts the frame loop; shows the game again after a pause.
     */
    protected void startApp() {
        if (canvas == null) {
            canvas = new MainCanvas(this);
            Display.getDisplay(this).setCurrent(canvas);
        }
        // shown again after pauseApp (setCurrent of the shown canvas would queue a hideNotify after this)
        canvas.showNotify();

        // The thread is started only once; a resume after pauseApp reuses it.
        if (loop == null) {
            running = true;
            loop = new Thread(this);
            loop.start();
        }
    }

    /**
     * Pauses the game.
     */
    protected void pauseApp() {
        if (canvas != null) {
            canvas.hideNotify();
        }
    }

    /**
     * Ends the frame loop and releases the game.
     */
    protected void destroyApp(final boolean unconditional) {
        // The loop ends after the frame in progress, since run checks this flag once per frame.
        running = false;
        if (canvas != null) {
            canvas.releaseResources();
        }
    }

    /**
     * The frame loop: updates the canvas once per frame.
     */
    public void run() {
        // The canvas is created before this thread starts, so it is never null here.
        while (running) {
            long start = System.currentTimeMillis();
            canvas.update();
            // This is the remainder of the 30 ms frame; e.g. an update of 12 ms sleeps 18 ms.
            long wait = FRAME_TIME - (System.currentTimeMillis() - start);
            try {
                // A frame over budget still sleeps 1 ms, so other threads get to run.
                Thread.sleep(wait > 1 ? wait : 1);
            } catch (InterruptedException e) {
            }
        }
    }
}
