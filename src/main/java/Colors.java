/**
 * @brief The story themes of the briefing and debriefing screens: their texts, the panel colour and the menu 3-D models.
 */
public final class Colors {

    /** @brief Colour of every panel and banner outline */
    public static int borderColor = 0x999999;

    /** @brief Current theme: 0-4 briefing, 5-9 won epilogue, 10 debriefing intro, 11-15 lost epilogue, 16 final text */
    private static int theme;

    /** @brief Start time of the animation */
    private static long start;

    /** @brief The menu scene and the destroyer that turns in it */
    private static Entity scene;
    private static Entity destroyer;

    /** @brief Distance the destroyer has flown off in the final outro */
    private static int distance;

    /**
     * Selects a story theme.
     */
    public static void setTheme(int t) {
        theme = t;
    }

    /**
     * Remembers the start time of the animation.
     */
    public static void setStartTime(long t) {
        start = t;
    }

    /**
     * Returns the banner caption of the current theme.
     */
    public static String title() {
        // Themes 0-4 use strings 7-11, the same captions the mission lists use.
        if (theme < 5) {
            return Game.texts.getString(7 + theme);
        }
        if (theme < 10) {
            return Game.texts.getString(24);
        }
        if (theme == 10) {
            return Game.texts.getString(22);
        }
        if (theme < 16) {
            return Game.texts.getString(30);
        }
        return Game.texts.getString(44);
    }

    /**
     * Returns the body text of the current theme.
     */
    public static String subtitle() {
        // Themes 0-4 use strings 12-16, 5-9 use 25-29 and 11-15 use 39-43; e.g. theme 7 gives 27.
        if (theme < 5) {
            return Game.texts.getString(12 + theme);
        }
        if (theme < 10) {
            return Game.texts.getString(25 + theme - 5);
        }
        if (theme == 10) {
            return Game.texts.getString(23);
        }
        if (theme < 16) {
            return Game.texts.getString(39 + theme - 11);
        }
        return Game.texts.getString(47);
    }

    /**
     * Returns the second body text of the current theme: the hangar page of a briefing.
     */
    public static String getTexts() {
        // Briefings 0-4 use strings 17-21; every other theme repeats its subtitle.
        if (theme < 5) {
            return Game.texts.getString(17 + theme);
        }
        return subtitle();
    }

    /**
     * Adds the menu 3-D models to the given group and returns it.
     */
    public static GroupNode attach(GroupNode root) {
        // lookup hands out new copies, so every attach adds fresh models.
        scene = Cleanup.lookup(-1993);
        destroyer = Cleanup.lookup(-1994);
        // Reset so that flyOff starts again from the original position.
        distance = 0;
        root.addChild(scene);
        root.addChild(destroyer);
        return root;
    }

    /**
     * Animates the menu models: the destroyer turns slowly, one turn in about a minute.
     */
    public static void advance(long t) {
        if (destroyer != null) {
            // The angle is the elapsed time divided by 16; at 4096 units per turn, a full turn
            // takes 65536 ms.
            destroyer.setRotation(0, (int)((t - start) >> 4), 0);
        }
    }

    /**
     * Frame step of the final outro: the destroyer flies off into the distance.
     */
    public static void flyOff() {
        // Capped at 32000 units, which is 800 frames of 40 units each.
        if (destroyer != null && distance < 32000) {
            distance += 40;
            destroyer.translate(0, 40, 0);
        }
    }

    /**
     * Drops the menu models.
     */
    public static void release() {
        // Each model is detached from whatever group holds it; the fields are then cleared so
        // advance and flyOff do nothing.
        if (scene != null && scene.owner != null) {
            scene.owner.removeChild(scene);
        }
        if (destroyer != null && destroyer.owner != null) {
            destroyer.owner.removeChild(destroyer);
        }
        scene = null;
        destroyer = null;
    }
}
