/*
 * The main menu screen builds its three pages in load and hands keys and drawing to a Listener
 * that holds them. Page 0 holds the top entries, page 1 the unlocked missions and page 2 the best
 * scores, added in that order so their positions match the indices passed to CallbackTask and
 * selectScene. The flags Game.finished and Game.exitRequested pick the opening page, and both are
 * cleared on reading. Choosing a mission stores it in Game.level and Game.pendingLevel and
 * switches to the briefing screen. When load returns to the mission list, it moves the highlight
 * forward pendingLevel times.
 */
import javax.microedition.lcdui.Image;

/**
 * @brief The main menu: the mission list, the difficulty, the sound, the best scores and quit.
 */
public final class MissionSelectScreen extends InputState {
    /**
     * @brief The menu pages: 0 top, 1 mission list, 2 best scores.
     */
    private Listener menu;

    /**
     * @brief Background behind the menu, where the intro left it.
     */
    private Image background;

    /**
     * Nothing is built here; load creates the menu every time the screen is entered, and release
     * drops it.
     */
    public MissionSelectScreen() {
    }

    /**
     * Sends the keys to the menu: fire/right/right soft activate the highlighted item, left/left soft go back,
     * up/down move the highlight.
     */
    public final void onFlagSet(int flag) {
        // Flag values not listed here fall through and are ignored.
        switch (flag) {
            case 4096:
            case 16384:
            case 262144:
                menu.activateSelected();
                return;

            case 8192:
            case 131072:
                menu.activateBack();
                return;

            case 32768:
                menu.selectPrevious();
                return;

            case 65536:
                menu.selectNext();
                return;
        }
    }

    public final void onFlagsChanged(long flagAdded, long flagRemoved) {
    }

    public final void onUpdate() {
    }

    /**
     * draw2D calls menu.update without a null check, so it must not run again until load rebuilds
     * the menu.
     */
    public final void release() {
        menu = null;
        background = null;
    }

    /**
     * Draws the background and the current menu page.
     */
    public final void draw2D() {
        // Clearing to black first fills the screen even when the background image failed to load.
        Game.graphics.setColor(0);
        Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        if (background != null) {
            AnchorPainter.drawImageAligned(background, 0, -330, 5591040);
        }
        menu.update();
    }

    public final void draw3D() {
    }

    /**
     * Plays the menu music and builds the menu: on the mission list with the next mission chosen after a briefing
     * or a debriefing, on the top page otherwise.
     */
    public final int load() {
        Game.soundPlayer.play(0);

        int page = 0;
        if (Game.finished) {
            Game.finished = false;
            page = 1;
        }
        // This is checked after finished, so a mission's Exit wins. With both flags set, both are
        // cleared and the top page opens.
        if (Game.exitRequested) {
            Game.exitRequested = false;
            page = 0;
        }

        // A missing or unreadable image leaves background null, and draw2D then skips it.
        try {
            background = Image.createImage("/contentStarWars/interface/background_menu.png");
        } catch (Exception e) {
            background = null;
        }

        menu = new Listener();

        // top page
        StepController top;
        (top = new StepController()).gate = new LogoWidget();
        ItemRotator topList;
        (topList = new ListTransitionScreen()).addItem(new SplitLabel(null, Game.texts.getString(56)));
        // CallbackTask gets the menu and 1, the position where the mission list page is added
        // below.
        topList.addItem(new ScrollingTextItem(new CallbackTask(menu, 1), Game.texts.getString(48)));

        LabelOverlay difficulty = new LabelOverlay(new Callback() {
            public final void run() {
                // Cycles through the three difficulties, 0 to 1 to 2, and then back to 0.
                Game.difficulty = (Game.difficulty + 1) % 3;
            }

            public final boolean canRun() {
                return true;
            }
        }, Game.texts.getString(49) + ":", 0xFFFFFF);
        difficulty.active = true;
        topList.addItem(difficulty);

        String onLabel = (new StringBuffer()).append(Game.texts.getString(45)).append(": ").append(Game.texts.getString(59)).toString();
        String offLabel = (new StringBuffer()).append(Game.texts.getString(45)).append(": ").append(Game.texts.getString(60)).toString();
        // Whichever label matches the current sound state goes first and the other second, so the
        // toggle begins on the true state.
        topList.addItem(new ToggleAction(new Callback() {
            public final void run() {
                Game.soundOn = !Game.soundOn;

                if (!Game.soundOn) {
                    Game.soundPlayer.stop();
                } else {
                    // Restarts the same track that load starts, index 0.
                    Game.soundPlayer.play(0);
                }
            }

            public final boolean canRun() {
                return true;
            }
        }, Game.soundOn ? onLabel : offLabel, Game.soundOn ? offLabel : onLabel));

        topList.addItem(new ScrollingTextItem(new CallbackTask(menu, 2), Game.texts.getString(50)));
        topList.addItem(new ScrollingTextItem(new Callback() {
            public final void run() {
                // destroyApp stops the frame loop and releases the canvas before notifyDestroyed
                // tells the platform to end the MIDlet.
                Game.midlet.destroyApp(true);
                Game.midlet.notifyDestroyed();
            }

            public final boolean canRun() {
                return true;
            }
        }, Game.texts.getString(52)));
        top.task = topList;
        menu.addScene(top);

        // mission list page
        StepController missions;
        (missions = new StepController()).gate = new LogoWidget();
        missions.firstStep = new SoftPlayIcon(new CallbackTask(menu, 0));
        ItemRotator missionList;
        (missionList = new ListTransitionScreen()).addItem(new SplitLabel(null, Game.texts.getString(48)));
        // Lists missions 0 through unlockedLevels, capped at 4. With unlockedLevels 2, for
        // example, three entries follow the heading.
        for (int i = 0; i <= Game.unlockedLevels && i <= 4; i++) {
            // The anonymous Callback can only capture a final local, not the loop variable.
            final int level = i;
            missionList.addItem(new ScrollingTextItem(new Callback() {
                public final void run() {
                    Game.level = level;
                    Game.pendingLevel = level;
                    Game.screenRunner.setScreen(Game.screens[3]);
                }

                public final boolean canRun() {
                    return true;
                }
            }, Game.texts.getString(7 + i)));
        }
        missions.task = missionList;
        menu.addScene(missions);

        // best scores page
        StepController scores;
        (scores = new StepController()).gate = new LogoWidget();
        scores.firstStep = new SoftPlayIcon(new CallbackTask(menu, 0));
        ItemRotator scoreList;
        (scoreList = new ListTransitionScreen()).addItem(new SplitLabel(null, Game.texts.getString(50)));
        for (int i = 0; i < 5; i++) {
            // One row per mission, built with its index as a byte; the row after the loop is built
            // with -1 and text 51.
            scoreList.addItem(new CapitalUnit(null, Game.texts.getString(7 + i), false, (byte) i));
        }
        scoreList.addItem(new CapitalUnit(null, Game.texts.getString(51), false, (byte) -1));
        scores.task = scoreList;
        menu.addScene(scores);

        menu.selectScene(page);
        if (page == 1) {
            // lay out the mission list, then move the highlight to the next mission
            menu.update();
            for (int i = 0; i < Game.pendingLevel; i++) {
                menu.selectNext();
            }
        }
        return 0;
    }
}
