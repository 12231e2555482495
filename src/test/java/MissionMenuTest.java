import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mission menu (pause, inverted steering, sound, resume, restart, exit). */
public class MissionMenuTest extends PhoneTest {
    private long tick() {
        return ((Long) phone.get("GameState", "tick")).longValue();
    }

    private int yaw() {
        return ((Integer) Phone.get(phone.get("GameState", "player"), "yaw")).intValue();
    }

    /** Moves the highlight down and fires the item, then waits for the list's exit transition. */
    private void choose(int downs) {
        for (int i = 0; i < downs; i++) {
            phone.press(Phone.DOWN);
        }
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
    }

    @Test
    public void pauseToggleResumeRestartAndExit() {
        phone = Phone.inMission();
        // Seven seconds lets the tick advance well past zero, so the restart check below can see
        // it fall.
        Phone.sleep(7000);
        phone.press(Phone.SOFT_LEFT);
        assertEquals("paused", 2L, phone.flags() & 2L);
        long paused = tick();
        Phone.sleep(4000);
        assertEquals("the mission stands still", paused, tick());

        // continue, restart, sound, inverted steering, exit
        choose(3);
        assertEquals("inverted steering on", Boolean.TRUE, phone.get("Game", "invertedSteering"));
        // After an item fires, the highlight is back on continue, so two downs reach sound.
        choose(2);
        assertEquals("sound off", Boolean.FALSE, phone.get("Game", "soundOn"));
        // No downs: fire lands on continue.
        choose(0);
        assertEquals("resumed", 0L, phone.flags() & 2L);

        // inverted: the up key turns the craft down
        int before = yaw();
        // The key is held, not pressed, so the turn lasts across several frames.
        phone.hold(Phone.UP, 300);
        assertTrue("yaw " + yaw() + " after " + before, yaw() < before);

        phone.press(Phone.SOFT_LEFT);
        choose(1);
        // Screen 4 is the mission; a restart passes through loading before it runs again.
        phone.waitFor(4, 10000);
        // A restart resets the tick, so it falls below the value read at the first pause.
        assertTrue("restarted from the first segment", tick() < paused);

        phone.press(Phone.SOFT_LEFT);
        choose(4);
        phone.waitFor(2, 5000);
        assertEquals("the main menu opens at the top", 0, phone.page("menu"));
    }
}
