import org.junit.Test;

/** Start and splash. */
public class StartTest extends PhoneTest {
    @Test
    public void slidesThenIntroThenMainMenu() {
        phone = Phone.start();
        phone.waitFor(0, 3000);
        // three slides two seconds apart, then the intro
        phone.waitFor(1, 10000);
        // the intro takes the select key once it has come in
        phone.pressUntil(Phone.FIRE, 2, 5000);
    }

    @Test
    public void skipKeyLeavesTheSlides() {
        phone = Phone.start();
        Phone.sleep(500);
        // Pressed half a second in, skip reaches the intro long before the slides end.
        phone.press(Phone.SOFT_RIGHT);
        phone.waitFor(1, 1500);
    }
}
