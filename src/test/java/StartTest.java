import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: start and splash. */
public class StartTest extends PhoneTest {
    @Test
    public void slidesThenIntroThenMainMenu() {
        phone = Phone.start();
        phone.waitFor(0, 3000);
        assertNotNull("the strings are loaded", phone.get("Game", "texts"));
        // three slides two seconds apart, then the intro
        phone.waitFor(1, 10000);
        assertEquals(1, phone.screen());
        phone.press(Phone.FIRE);
        phone.waitFor(2, 5000);
        assertTrue(phone.midlet.getClass().getName().equals("CCMIDlet"));
    }

    @Test
    public void skipKeyLeavesTheSlides() {
        phone = Phone.start();
        Phone.sleep(500);
        phone.press(Phone.SOFT_RIGHT);
        phone.waitFor(1, 1500);
    }
}
