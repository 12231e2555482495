public class Widget {
    public Callback parent;
    public int x;
    public int y;
    public int width;
    public int height;

    public Widget(Callback parent) {
        this.parent = parent;
    }

    public void onInit() {
    }

    public void detach() {
        if (this.parent != null) {
            this.parent.run();
        }

    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean canActivate() {
        return true;
    }

    public void onUpdate() {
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
