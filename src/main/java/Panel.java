public abstract class Panel {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Panel() {
    }

    public void onStop() {
    }

    public void onStart() {
    }

    public final boolean isFinished() {
        return true;
    }

    public void onTouch() {
    }

    public void onCreate() {
    }

    public final boolean isActive() {
        return true;
    }
}
