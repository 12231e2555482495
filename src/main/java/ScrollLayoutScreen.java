/**
 * After each reset, lays the items out as a column. x is fixed at 5 and the first y is listTop
 * plus a scaled 2. Each later row sits directly below the previous item, with no spacing.
 */
public final class ScrollLayoutScreen extends ItemRotator {
    private static int listTop;

    public ScrollLayoutScreen() {
        listTop = ScreenScale.scaleHeight(34);
    }

    public final void reset() {
        super.reset();
        int offset = listTop + ScreenScale.scaleHeight(2);
        if (this.items != null) {
            for (int index = 0; index < this.items.length; index++) {
                this.items[index].setY(offset);
                this.items[index].x = 5;
                offset += this.items[index].getHeight();
            }
        }
    }
}
