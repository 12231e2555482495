/**
 * Base panel with bounds and empty paging, draw and prepare hooks; isFinished and isActive are
 * final and always return true.
 */
public abstract class Panel {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Panel() {
    }

    public void previousPage() {
    }

    public void nextPage() {
    }

    public final boolean isFinished() {
        return true;
    }

    public void draw() {
    }

    public void prepare() {
    }

    public final boolean isActive() {
        return true;
    }
}
