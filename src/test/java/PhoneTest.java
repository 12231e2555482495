import org.junit.After;

/** A test that runs the MIDlet in the phone: the phone is switched off after each test. */
public abstract class PhoneTest {
    protected Phone phone;

    @After
    public void switchOff() {
        // Tests that ended the MIDlet themselves have set phone to null.
        if (phone != null) {
            phone.stop();
        }
    }
}
