/*
 * Checks which language file the game loads. Each test sets the phone's locale property, starts
 * the MIDlet and waits for screen 0. It then reads entries of StringTable.strings by index through
 * reflection. The After method clears the property so that later tests start without it.
 */
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.microemu.app.util.MIDletSystemProperties;

/** The strings load from the .lang file of the phone's locale, English when none matches. */
public class LanguageTest extends PhoneTest {
    @After
    public void phoneLanguageBack() {
        MIDletSystemProperties.clearProperty("microedition.locale");
    }

    private String string(int index) {
        return ((String[]) phone.get("StringTable", "strings"))[index];
    }

    private void startIn(String locale) {
        // Set before Phone.start so that the MIDlet starts under this locale.
        MIDletSystemProperties.setProperty("microedition.locale", locale);
        phone = Phone.start();
        phone.waitFor(0, 3000);
    }

    @Test
    public void englishPhoneLoadsEnglish() {
        startIn("en-US");
        assertEquals("Continue", string(3));
        assertEquals("Mission report", string(32));
    }

    @Test
    public void aLocaleWithoutItsFileFallsBackToEnglish() {
        startIn("de-DE");
        assertEquals("Continue", string(3));
    }
}
