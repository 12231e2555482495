/**
 * Base UI element with a position, a size and a callback. activate runs the callback when one is
 * set, and the other hooks are either empty or return true.
 */
public class Widget {
    public Callback callback;
    public int x;
    public int y;
    public int width;
    public int height;

    public Widget(Callback callback) {
        this.callback = callback;
    }

    public void draw() {
    }

    public void activate() {
        if (this.callback != null) {
            this.callback.run();
        }

    }

    public void highlight() {
    }

    public void unhighlight() {
    }

    public boolean canActivate() {
        return true;
    }

    public void prepare() {
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return this.height;
    }
}
