import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** On a phone without a sound device the tracks cannot play, and the game runs on. */
public class NoSoundDeviceTest extends PhoneTest {
    @Test
    public void aTrackThatCannotPlayLeavesTheGameRunning() {
        // MicroEmulator reports the missing line and leaves the player silent
        phone = Phone.atMainMenu();
        assertEquals("the menu track was asked for", 0, Phone.get(phone.get("Game", "soundPlayer"), "currentTrack"));
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        phone.press(Phone.FIRE);
        // Reaching the briefing is the check: a player that cannot play must not stop the menus.
        phone.waitFor(3, 5000);
    }
}
