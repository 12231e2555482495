/**
 * Shows a best score as its subtext. prepare writes Game.bestScores[type] into the subtext, or the
 * sum of entries 0 through 4 when type is -1, and only then runs the base prepare. setY moves the
 * total row down by totalOffset.
 */
public final class CounterLabel extends ScrollingTextItem {
    private static final int totalOffset = ScreenScale.scaleHeight(5);
    // Counter index to show; -1 shows the sum of all counters
    public byte type;

    public CounterLabel(Callback callback, String text, boolean selectable, byte type) {
        super(callback, text, "", selectable);
        this.type = type;
    }

    public final void prepare() {
        if (type == -1) {
            // This sum needs bestScores to have at least five entries.
            subtext = (Game.bestScores[0] + Game.bestScores[1] + Game.bestScores[2] + Game.bestScores[3] + Game.bestScores[4]) + "";
        } else {
            // Any type other than -1 must be a valid index into bestScores.
            subtext = Game.bestScores[type] + "";
        }
        super.prepare();
    }

    public final void setY(int y) {
        if (this.type == -1) {
            this.y = y + totalOffset;
        } else {
            this.y = y;
        }

    }
}
