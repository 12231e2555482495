import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * @brief The game's global state: the screen, the shared renderer, the screens, the options and the mission tables.
 */
public final class Game {

    /** @brief Graphics context of the canvas */
    public static Graphics graphics;

    /** @brief Screen size */
    public static int screenWidth;
    public static int screenHeight;

    /** @brief Font of all texts */
    public static Font font;

    /** @brief The running MIDlet */
    public static CCMIDlet midlet;

    /** @brief Translucent image behind the menu panels */
    public static Image menuBackground;

    /** @brief The layer that represents the entire screen (binds and releases the 3-D target) */
    public static Drawable screenRoot;

    /** @brief The shared 3-D renderer */
    public static Renderer renderer;

    /** @brief Runs the current screen */
    public static ScreenRunner screenRunner;

    /** @brief All screens: 0-1 splashes, 2 main menu, 3 briefing, 4 mission, 5 debriefing */
    public static InputState[] screens;

    /** @brief Strings of the current language */
    public static StringTable texts;

    /** @brief Music */
    public static MusicPlayer soundPlayer;
    /**
     * Starts on; the menu toggle stops the music when it is switched off and plays track 0 when it
     * is switched on.
     */
    public static boolean soundOn = true;
    public static boolean musicError;

    /** @brief Inverted steering */
    public static boolean invertedSteering;

    /** @brief Current mission 0..4, difficulty 0..2 */
    public static int level;
    /**
     * The menu cycles it 0, 1, 2, 0. It is the middle index of requiredKills; e.g. type 2 in
     * mission 2 needs 3, 5 or 7 kills.
     */
    public static int difficulty;

    /** @brief The highest mission that can be played */
    public static int unlockedLevels;

    /** @brief Set on the way back to the main menu: after a briefing or debriefing, or after a mission's Exit */
    public static boolean finished;
    /**
     * The main menu steps the highlight this many times when it opens on the mission list.
     */
    public static int pendingLevel;
    /**
     * The main menu checks this after finished, so it wins and the menu opens on the top page.
     */
    public static boolean exitRequested;

    /** @brief The mission is over */
    public static boolean gameOver;

    public static boolean demo;

    /** @brief Destroyed units per type in the current mission */
    public static int[] unitCounts = new int[14];

    /** @brief Best score per mission */
    public static int[] bestScores = new int[5];

    /** @brief Points per destroyed unit, per type */
    public static int[] unitValues = {
        100, 150, 500, 200, 250, 50, 50, 100, 150, 75, 100, 500, 1000, 750
    };

    /** @brief Required kills [type][difficulty][mission]; -1 where the type is absent from the mission */
    public static int[][][] requiredKills = {
        { { 0, -1, -1, -1, -1 }, { 0, -1, -1, -1, -1 }, { 0, -1, -1, -1, -1 } },
        { { -1, -1, 0, -1, -1 }, { -1, -1, 0, -1, -1 }, { -1, -1, 0, -1, -1 } },
        { { -1, -1, 3, -1, -1 }, { -1, -1, 5, -1, -1 }, { -1, -1, 7, -1, -1 } },
        { { -1, -1, -1, -1, 5 }, { -1, -1, -1, -1, 7 }, { -1, -1, -1, -1, 9 } },
        { { -1, -1, -1, 3, -1 }, { -1, -1, -1, 4, -1 }, { -1, -1, -1, 5, -1 } },
        { { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 } },
        { { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 } },
        { { 0, 6, 0, -1, -1 }, { 0, 8, 0, -1, -1 }, { 0, 10, 0, -1, -1 } },
        { { -1, 3, 0, -1, 3 }, { -1, 4, 0, -1, 4 }, { -1, 5, 0, -1, 5 } },
        { { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 }, { -1, -1, -1, 0, 0 } },
        { { -1, -1, -1, 0, -1 }, { -1, -1, -1, 0, -1 }, { -1, -1, -1, 0, -1 } },
        { { -1, -1, -1, 1, -1 }, { -1, -1, -1, 2, -1 }, { -1, -1, -1, 3, -1 } },
        { { -1, -1, 1, -1, -1 }, { -1, -1, 1, -1, -1 }, { -1, -1, 2, -1, -1 } },
        { { -1, -1, 2, -1, -1 }, { -1, -1, 3, -1, -1 }, { -1, -1, 4, -1, -1 } }
    };

    /** @brief The primary targets [type][mission] */
    public static boolean[][] primaryTargets = {
        { false, false, false, false, false },
        { false, false, false, false, false },
        { false, false, true, false, false },
        { false, false, false, false, true },
        { false, false, false, true, false },
        { false, false, false, false, false },
        { false, false, false, false, false },
        { false, true, false, false, false },
        { false, true, false, false, true },
        { false, false, false, false, false },
        { false, false, false, false, false },
        { false, false, false, true, false },
        { false, false, true, false, false },
        { false, false, true, false, false }
    };

    /**
     * Releases the game: stops the music.
     */
    public static void releaseGame() {
        // soundPlayer must already be set here; only the music is stopped.
        soundPlayer.stop();
    }
}
