import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The main menu (difficulty, sound, best scores, a mission to its briefing, quit). */
public class MainMenuTest extends PhoneTest {
    /** Fires the highlighted item and waits for the list's exit transition. */
    private void choose() {
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
    }

    @Test
    public void itemsSetTheOptionsAndAMissionOpensItsBriefing() {
        phone = Phone.atMainMenu();
        // The items run: missions, difficulty, sound, best scores and so on, with quit last.
        assertEquals("the top page", 0, phone.page("menu"));

        phone.press(Phone.DOWN);
        choose();
        assertEquals("difficulty goes from easy to medium", 1, phone.get("Game", "difficulty"));

        // after an item fires, the highlight is back on the first item
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        choose();
        assertEquals("sound off", Boolean.FALSE, phone.get("Game", "soundOn"));

        // Three downs from the first item reach best scores, the fourth item.
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        choose();
        assertEquals("the best scores page", 2, phone.page("menu"));
        phone.press(Phone.SOFT_LEFT);
        Phone.sleep(1200);
        assertEquals("back at the top", 0, phone.page("menu"));

        // The highlight is back on missions, so fire opens the mission list.
        choose();
        assertEquals("the mission list", 1, phone.page("menu"));
        choose();
        // Screen 3 is the briefing; the level is read once it runs.
        phone.waitFor(3, 5000);
        assertEquals("the first mission is chosen", 0, phone.get("Game", "level"));
    }

    @Test
    public void quitEndsTheMidlet() {
        phone = Phone.atMainMenu();
        // up from the first item wraps round to the last one: quit
        phone.press(Phone.UP);
        choose();
        // The loop thread is read by reflection; 150 waits of 100 ms give it up to 15 s to end.
        Thread loop = (Thread) Phone.get(phone.midlet, "loop");
        for (int i = 0; i < 150 && loop.isAlive(); i++) {
            Phone.sleep(100);
        }
        assertFalse("the frame loop has ended", loop.isAlive());
        assertNull("the phone has no MIDlet running", org.microemu.MIDletBridge.getMIDletContext(phone.midlet));
        // Cleared so PhoneTest.switchOff does not stop a MIDlet that has already ended.
        phone = null;
    }
}
