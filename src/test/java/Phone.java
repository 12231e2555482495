import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the built MIDlet jar in MicroEmulator's headless device at 240x320, as the phone runs it, and drives it with
 * the phone's key codes. The game's classes live in the MIDlet's own class loader, so they are read by name.
 */
final class Phone {
    /**
     * Negative key codes as the emulated keypad reports them; FIRE is the centre key.
     */
    static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    final MIDlet midlet;
    private final MIDletAccess access;

    private Phone(MIDlet midlet) {
        this.midlet = midlet;
        this.access = MIDletBridge.getMIDletAccess(midlet);
    }

    /** Starts the MIDlet from its jar, with the M3G stand-in on the phone's class path. */
    static Phone start() {
        // The M3G jar goes on the MIDlet's class path, not the test's, so the game links against
        // it inside the emulator.
        Headless.main(new String[] {"--classpath", url("target/tie-missions-m3g.jar"), "--resizableDevice", "240", "320",
            url("target/tie-missions.jar")});
        MIDlet midlet = MIDletBridge.getCurrentMIDlet();
        // Fails at once if the emulator started nothing, or started another MIDlet.
        if (midlet == null || !midlet.getClass().getName().equals("CCMIDlet")) {
            throw new IllegalStateException("the MIDlet did not start");
        }
        return new Phone(midlet);
    }

    /** Starts the MIDlet and waits for the main menu, pressing through the splash slides and the intro. */
    static Phone atMainMenu() {
        Phone phone = start();
        // Keys are pressed only once screen 1 runs; fire then skips the slides and intro until
        // screen 2, the main menu.
        phone.waitFor(1, 10000);
        phone.pressUntil(FIRE, 2, 10000);
        return phone;
    }

    /** Starts the MIDlet and launches the first mission: Missions, the first mission, the briefing's pages. */
    static Phone inMission() {
        Phone phone = atMainMenu();
        phone.press(FIRE);
        // This leaves time for the list's exit transition before the mission list takes the next
        // fire.
        sleep(1200);
        phone.press(FIRE);
        phone.waitFor(3, 5000);
        // Soft right pages through the briefing until screen 4, the mission, runs; 15 s allows for
        // loading.
        phone.pressUntil(SOFT_RIGHT, 4, 15000);
        return phone;
    }

    /** The flags of the screen that runs now (2: paused, 32: won, 64: lost). */
    long flags() {
        return ((Long) get(current(), "flags")).longValue();
    }

    /**
     * Sets the game's classes on the test's own class path up as MainCanvas does (screen, font, strings, scale), for
     * tests that drive the game's parts directly; the phone must run, for its lcdui.
     */
    static void setUpGame() throws IOException {
        // These are the test class path's own copies of Game and the rest, not the MIDlet's, so
        // they are set directly rather than through get and set.
        Game.graphics = Image.createImage(240, 320).getGraphics();
        Game.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Game.graphics.setFont(Game.font);
        Game.screenWidth = 240;
        Game.screenHeight = 320;
        Game.menuBackground = Image.createImage("/contentStarWars/interface/menu_transparent.png");
        Game.texts = new StringTable();
        Game.texts.loadLanguage(0);
        ScreenScale.setScreenSize(240, 320);
        AnchorPainter.setTarget(Game.graphics, 240, 320);
    }

    private static String url(String path) {
        return new File(path).toURI().toString();
    }

    /** Presses and releases a key as the phone's keypad does. */
    void press(int key) {
        access.getDisplayAccess().keyPressed(key);
        // The pauses let the frame loop see the key go down and then up before the next press.
        sleep(80);
        access.getDisplayAccess().keyReleased(key);
        sleep(250);
    }

    /** Holds a key down for the given time. */
    void hold(int key, long millis) {
        access.getDisplayAccess().keyPressed(key);
        sleep(millis);
        access.getDisplayAccess().keyReleased(key);
    }

    void pauseApp() {
        access.pauseApp();
    }

    void startApp() throws Exception {
        access.startApp();
    }

    /** The screen that runs now. */
    Object current() {
        // Game.screenRunner.current, read through the MIDlet's class loader.
        return get(get("Game", "screenRunner"), "current");
    }

    /** The page that the given screen's Listener shows. */
    int page(String listenerField) {
        try {
            Object listener = get(current(), listenerField);
            Method m = listener.getClass().getMethod("getIndex");
            return ((Integer) m.invoke(listener)).intValue();
        } catch (Exception e) {
            // Reflection failures become unchecked, so tests need not declare them.
            throw new IllegalStateException(e);
        }
    }

    /** The index in Game.screens of the screen that runs now, -1 when none. */
    int screen() {
        Object current = current();
        Object[] screens = (Object[]) get("Game", "screens");
        for (int i = 0; i < screens.length; i++) {
            // Screens are compared by identity, as entries of Game.screens.
            if (screens[i] == current) {
                return i;
            }
        }
        return -1;
    }

    /** Presses a key once a second, as a player does when nothing happens, until the given screen runs. */
    void pressUntil(int key, int screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The screen is checked before each press, so no key is pressed once it runs.
        while (screen() != screen) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen " + screen + " not reached; now at " + screen());
            }
            press(key);
            // With the 330 ms inside press, this gives about one press a second.
            sleep(700);
        }
        sleep(300);
    }

    /** Waits until the given screen runs; fails after the time-out. */
    void waitFor(int screen, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (screen() != screen) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("screen " + screen + " not reached; now at " + screen());
            }
            sleep(50);
        }
        sleep(300);
    }

    /** A static field of one of the game's classes. */
    Object get(String className, String name) {
        try {
            // get(null) reads a static field of the class loaded in the MIDlet's loader.
            return field(load(className), name).get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a static field of one of the game's classes, as a saved game would. */
    void set(String className, String name, Object value) {
        try {
            field(load(className), name).set(null, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of one of the game's objects. */
    static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Class<?> load(String className) throws ClassNotFoundException {
        // A class of the same name on the test's class path would be a different class with its
        // own statics.
        return midlet.getClass().getClassLoader().loadClass(className);
    }

    private static Field field(Class<?> type, String name) {
        // This walks up the superclasses, so inherited private fields are found too.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type + " has no field " + name);
    }

    /** Ends the MIDlet as the phone does. */
    void stop() {
        try {
            access.destroyApp(true);
        } catch (Exception e) {
            // already ended
        }
        // This tells the emulator the MIDlet is gone, so a later start gets a fresh one.
        MIDletBridge.getMicroEmulator().notifyDestroyed(MIDletBridge.getMIDletContext(midlet));
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored rather than dropped.
            Thread.currentThread().interrupt();
        }
    }
}
