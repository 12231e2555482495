public final class CounterLabel extends ScrollingTextItem {
    private static final int totalOffset = Scale.scaleHeight(5);
    // Counter index to show; -1 shows the sum of all counters
    public byte type;

    public CounterLabel(Callback callback, String text, boolean selectable, byte type) {
        super(callback, text, "", selectable);
        this.type = type;
    }

    public final void onUpdate() {
        if (type == -1) {
            subtext = (Globals.counters[0] + Globals.counters[1] + Globals.counters[2] + Globals.counters[3] + Globals.counters[4]) + "";
        } else {
            subtext = Globals.counters[type] + "";
        }
        super.onUpdate();
    }

    public final void setY(int y) {
        if (this.type == -1) {
            this.y = y + totalOffset;
        } else {
            this.y = y;
        }

    }
}
