/*
 * Drives the phone hiding and showing the MIDlet through MIDletAccess.pauseApp and startApp.
 * tick() reads GameState.tick and frameTime() reads the running screen's lastTime. In a mission
 * both must stand still while hidden and move again once shown, and the mission must wait in its
 * paused menu until FIRE continues it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** When the phone hides the game (a call) it pauses, and it is drawn again when shown. */
public class PauseResumeTest extends PhoneTest {
    private long tick() {
        return ((Long) phone.get("GameState", "tick")).longValue();
    }

    private long frameTime() {
        return ((Long) Phone.get(phone.current(), "lastTime")).longValue();
    }

    @Test
    public void aCallPausesTheMissionIntoItsMenu() throws Exception {
        phone = Phone.inMission();
        Phone.sleep(4000);
        phone.pauseApp();
        Phone.sleep(500);
        assertEquals(Boolean.TRUE, phone.get("CCMIDlet", "paused"));
        long tick = tick();
        long frame = frameTime();
        Phone.sleep(4000);
        assertEquals("no segment passes while hidden", tick, tick());
        assertEquals("no frame runs while hidden", frame, frameTime());

        phone.startApp();
        Phone.sleep(1000);
        assertEquals(Boolean.FALSE, phone.get("CCMIDlet", "paused"));
        assertTrue("frames run again", frameTime() > frame);
        // Flag 2 is the paused flag: showing the game again leaves the mission in its menu, not
        // running.
        assertEquals("the mission waits in its menu", 2L, phone.flags() & 2L);
        phone.press(Phone.FIRE);
        Phone.sleep(5000);
        assertEquals("continued", 0L, phone.flags() & 2L);
        assertTrue("segments pass again", tick() > tick);
    }

    @Test
    public void aCallInTheMenuResumesTheMenu() throws Exception {
        // A pause at the main menu must leave flag 2 clear and keep the menu taking keys, so FIRE
        // still opens page 1.
        phone = Phone.atMainMenu();
        phone.pauseApp();
        Phone.sleep(500);
        phone.startApp();
        Phone.sleep(500);
        assertEquals("the menu runs on", 0L, phone.flags() & 2L);
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        assertEquals("and takes keys", 1, phone.page("menu"));
    }
}
