/*
 * Once started, a background thread prints a timestamped loading line every 200 ms and flushes the
 * canvas when one is set.
 */
import javax.microedition.lcdui.game.GameCanvas;

public class ProgressThread implements Runnable {

private boolean running = false;
public GameCanvas canvas;

private Thread thread;

public final void run() {
while (running) {
logStatus();
if (canvas != null) {
canvas.flushGraphics();
}
// An interrupted or failed sleep also stops the loop.
try { Thread.sleep(200); }
catch (Exception ie) { running = false; }
}
}

public void logStatus() { System.out.println("loading thread ..."+System.currentTimeMillis()); }

public final void stop() { running = false; }
public final void start() { running = true; thread = new Thread(this); thread.start(); }

}
