import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Guards the menu-control rules of the 2-D widgets: the highlight moves with selectNext/selectPrevious, skips items
 * that cannot be activated and wraps past the ends; a ToggleAction swaps its label and runs its Callback once per
 * activation; a page step (CallbackTask) moves the Listener to its scene, and the Listener's key phases fire the
 * highlighted item (activateSelected), the back icon (activateBack) and the next icon (activateNext) only once the
 * exit transition has run. Menus are built as LaserGameScene and MissionSelectScreen build them when they load and are
 * driven by the frame loop's Listener.update.
 */
public class MenuRulesTest {
    /** Enough frames for StepController.update to finish a list's entry or exit transition (3 + one per row). */
    private static final int TRANSITION = 20;

    /**
     * One phone for the whole class: its lcdui backs the widgets that these tests build on their
     * own class path.
     */
    private static Phone phone;

    @BeforeClass
    public static void startPhone() throws Exception {
        phone = Phone.start();
        // Called after start, since setUpGame needs the running phone's lcdui.
        Phone.setUpGame();
    }

    @AfterClass
    public static void stopPhone() {
        phone.stop();
    }

    /** A probe: counts its runs and answers canRun as told. */
    private static final class Probe implements Callback {
        int runs;
        final boolean canRun;

        Probe(boolean canRun) {
            this.canRun = canRun;
        }

        public void run() {
            runs++;
        }

        public boolean canRun() {
            return canRun;
        }
    }

    /**
     * Each update is one frame of the frame loop; transitions and deferred activations advance
     * only as frames run.
     */
    private static void frames(Listener menu, int count) {
        for (int i = 0; i < count; i++) {
            menu.update();
        }
    }

    @Test
    public void selectionSkipsItemsThatCannotBeActivatedAndWrapsPastTheEnds() {
        ListTransitionScreen list = new ListTransitionScreen();
        list.addItem(new SplitLabel(null, "title"));                          // 0: a heading, inactive
        list.addItem(new ScrollingTextItem(new Probe(true), "first"));        // 1
        list.addItem(new ScrollingTextItem(new Probe(false), "unavailable")); // 2: canRun() is false
        list.addItem(new ScrollingTextItem(new Probe(true), "off", false));   // 3: disabled item
        list.addItem(new ScrollingTextItem(new Probe(true), "last"));         // 4
        // The highlight is placed here, so the first assertion depends on reset being called after
        // the items are added.
        list.reset();
        // Index 0 is skipped because its heading has no callback.
        assertEquals("the highlight starts on the first item that can be activated", 1, list.currentIndex);
        list.selectNext();
        assertEquals("next skips the unavailable and the disabled item", 4, list.currentIndex);
        list.selectNext();
        assertEquals("next wraps past the end and skips the heading", 1, list.currentIndex);
        list.selectPrevious();
        assertEquals("previous wraps past the start and skips the heading", 4, list.currentIndex);
        list.selectPrevious();
        assertEquals("previous skips the disabled and the unavailable item", 1, list.currentIndex);
    }

    @Test
    public void toggleSwapsItsLabelAndRunsItsCallbackOncePerActivation() {
        String on = Game.texts.getString(45) + ": " + Game.texts.getString(59);
        String off = Game.texts.getString(45) + ": " + Game.texts.getString(60);
        Probe sound = new Probe(true);
        // The off label is passed first and on second, so the first activation shows on.
        ToggleAction toggle = new ToggleAction(sound, off, on);
        Listener menu = new Listener();
        StepController page = new StepController();
        page.gate = new LogoWidget();
        ListTransitionScreen list = new ListTransitionScreen();
        list.addItem(toggle);
        list.addItem(new ScrollingTextItem(new Probe(true), Game.texts.getString(4)));
        page.task = list;
        menu.addScene(page);
        menu.selectScene(0);
        // Runs the entry transition out before any key phase is applied.
        frames(menu, TRANSITION);

        menu.activateSelected();
        frames(menu, TRANSITION); // the frame that activates it also draws the swapped label
        assertEquals("the other label is shown", on, toggle.text);
        assertEquals("the callback ran once", 1, sound.runs);

        menu.activateSelected();
        frames(menu, TRANSITION);
        assertEquals("a second activation swaps back", off, toggle.text);
        assertEquals("the callback ran once more", 2, sound.runs);
    }

    @Test
    public void highlightedPageItemMovesTheListenerToItsSceneAfterTheExitTransition() {
        Listener menu = new Listener();
        StepController top = new StepController();
        top.gate = new LogoWidget();
        ListTransitionScreen topList = new ListTransitionScreen();
        topList.addItem(new SplitLabel(null, "menu"));
        topList.addItem(new ScrollingTextItem(new CallbackTask(menu, 1), "missions"));
        topList.addItem(new ScrollingTextItem(new CallbackTask(menu, 2), "scores"));
        top.task = topList;
        menu.addScene(top);
        for (int n = 1; n <= 2; n++) {
            StepController page = new StepController();
            page.gate = new LogoWidget();
            // Each page's back icon returns to scene 0.
            page.firstStep = new SoftPlayIcon(new CallbackTask(menu, 0));
            ListTransitionScreen list = new ListTransitionScreen();
            list.addItem(new SplitLabel(null, "page " + n));
            page.task = list;
            menu.addScene(page);
        }
        menu.selectScene(0);
        frames(menu, TRANSITION);

        // The highlight starts on missions because the heading is skipped, so one step down
        // reaches scores.
        menu.selectNext(); // DOWN: from "missions" to "scores"
        menu.activateSelected();
        // One frame does not finish the exit transition, so the scene must still be 0.
        frames(menu, 1);
        assertEquals("nothing fires before the exit transition ends", 0, menu.getIndex());
        frames(menu, TRANSITION);
        assertEquals("the highlighted item's CallbackTask selected its scene", 2, menu.getIndex());
    }

    @Test
    public void backAndNextKeysFireTheBackAndNextIcons() {
        Listener menu = new Listener();
        Probe back = new Probe(true);
        Probe next = new Probe(true);
        Probe item = new Probe(true);
        StepController first = new StepController();
        first.gate = new LogoWidget();
        // secondStep is the icon that activateNext fires, and firstStep is the one that
        // activateBack fires.
        first.secondStep = new BlinkingIcon(new CallbackTask(menu, 1));
        menu.addScene(first);
        StepController second = new StepController();
        second.gate = new LogoWidget();
        second.firstStep = new SoftPlayIcon(back);
        second.secondStep = new BlinkingIcon(next);
        ListTransitionScreen list = new ListTransitionScreen();
        list.addItem(new ScrollingTextItem(item, "item"));
        second.task = list;
        menu.addScene(second);
        menu.selectScene(0);
        frames(menu, TRANSITION);

        // Scene 0 has no list, yet activateNext still fires its next icon.
        menu.activateNext();
        frames(menu, TRANSITION);
        assertEquals("the next icon's CallbackTask moved to scene 1", 1, menu.getIndex());

        menu.activateBack();
        frames(menu, 1);
        assertEquals("the back icon waits for the exit transition", 0, back.runs);
        frames(menu, TRANSITION);
        // The three counts are compared as one string, so a failure shows all of them.
        assertEquals("activateBack fires only the back icon", "1 0 0", back.runs + " " + next.runs + " " + item.runs);

        menu.activateNext();
        frames(menu, TRANSITION);
        assertEquals("activateNext fires only the next icon", "1 1 0", back.runs + " " + next.runs + " " + item.runs);
    }
}
