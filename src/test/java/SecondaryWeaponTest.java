/*
 * Drives the game through its menus into the third mission and checks the secondary weapon's
 * reload timer. The timer must be positive after a shot, a second press must be ignored while it
 * runs, and the weapon must fire again once the timer drops below zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 7 and 9 fire the secondary weapon of the third mission's TIE defender, which then reloads. */
public class SecondaryWeaponTest extends PhoneTest {
    /**
     * Reads reloadTimer from the current object; the assertions treat a positive value as
     * reloading and a negative one as ready.
     */
    private long reload() {
        return ((Long) Phone.get(phone.current(), "reloadTimer")).longValue();
    }

    @Test
    public void secondaryFireWaitsForItsReload() {
        phone = Phone.start();
        phone.waitFor(1, 10000);
        // a player who has won the first two missions
        phone.set("Game", "unlockedLevels", 2);
        phone.pressUntil(Phone.FIRE, 2, 10000);
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        phone.waitFor(3, 5000);
        assertEquals(2, phone.get("Game", "level"));
        phone.pressUntil(Phone.SOFT_RIGHT, 4, 15000);
        Phone.sleep(3000);

        phone.press('7');
        assertEquals(Boolean.TRUE, Phone.get(phone.get("GameState", "secondaryEmitter"), "active"));
        long reloading = reload();
        assertTrue("reloading: " + reloading, reloading > 0);
        phone.press('9');
        // Passes only if the timer fell more than 150 below the reading taken after 7, so 9 did
        // not restart it.
        assertTrue("no second shot while reloading", reload() < reloading - 150);
        Phone.sleep(((Long) Phone.get(phone.current(), "reloadTime")).longValue());
        assertTrue("reloaded", reload() < 0);
        phone.press('9');
        assertTrue("it fires again", reload() > 0);
    }
}
