import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The briefing's four pages, stepped with the soft keys; back to the main menu, launch into the mission. */
public class BriefingTest extends PhoneTest {
    /**
     * Each press gets a second for the page transition before the listener's page is read.
     */
    private void step(int key, int page) {
        phone.press(key);
        Phone.sleep(1000);
        assertEquals(page, phone.page("listener"));
    }

    /** From the main menu: Missions, then the first mission. */
    private void openBriefing() {
        phone = Phone.atMainMenu();
        // The first fire opens Missions, the second the first mission; screen 3 is the briefing.
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        phone.press(Phone.FIRE);
        phone.waitFor(3, 5000);
        assertEquals("the story page", 0, phone.page("listener"));
    }

    @Test
    public void pagesStepAndLaunchStartsTheMission() {
        openBriefing();
        step(Phone.SOFT_RIGHT, 1);
        step(Phone.SOFT_RIGHT, 2);
        step(Phone.SOFT_LEFT, 1);
        step(Phone.SOFT_RIGHT, 2);
        step(Phone.SOFT_RIGHT, 3);
        // Right on the last page launches the mission, screen 4.
        phone.press(Phone.SOFT_RIGHT);
        phone.waitFor(4, 10000);
    }

    @Test
    public void backFromTheStoryReturnsToTheMissionList() {
        openBriefing();
        // Left on the story page goes back to screen 2, the main menu.
        phone.press(Phone.SOFT_LEFT);
        phone.waitFor(2, 5000);
        assertEquals("the main menu opens on the mission list", 1, phone.page("menu"));
        // Leaving the briefing must not leave the finished flag set.
        assertFalse("the menu took the flag", ((Boolean) phone.get("Game", "finished")).booleanValue());
    }
}
