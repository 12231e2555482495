/*
 * Follows the music through a mission and back to the main menu. track() reads currentTrack from
 * Game.soundPlayer, and playing() checks that MusicPlayer.player exists and is STARTED.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.media.Player;

import org.junit.Test;

/** The menu track in the menus, the in-game track in a mission, silence when the sound is off. */
public class MusicTest extends PhoneTest {
    private int track() {
        return ((Integer) Phone.get(phone.get("Game", "soundPlayer"), "currentTrack")).intValue();
    }

    private boolean playing() {
        Player player = (Player) phone.get("MusicPlayer", "player");
        return player != null && player.getState() == Player.STARTED;
    }

    @Test
    public void eachPartPlaysItsTrackAndSoundOffSilencesIt() {
        phone = Phone.inMission();
        Phone.sleep(1000);
        assertEquals("the in-game track", 1, track());
        assertEquals(true, playing());

        // SOFT_LEFT opens the mission menu (continue, restart, sound, …). Two DOWNs reach sound,
        // and FIRE turns it off.
        phone.press(Phone.SOFT_LEFT);
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        assertFalse("sound off stops the track", playing());

        // After an item fires, the highlight is back on the first item, so two DOWNs reach sound
        // again.
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        Phone.sleep(1200);
        assertEquals("sound on plays the track again", true, playing());

        // Four DOWNs reach exit, and waitFor(2) waits for the main menu screen before the track is
        // read.
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.DOWN);
        phone.press(Phone.FIRE);
        phone.waitFor(2, 5000);
        Phone.sleep(1000);
        assertEquals("the menu track", 0, track());
        assertEquals(true, playing());
        assertFalse(((Boolean) phone.get("Game", "musicError")).booleanValue());
    }
}
