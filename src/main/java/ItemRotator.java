/**
 * Moves a highlight cursor through a growable widget array, skipping widgets that cannot activate,
 * and also draws, resets and polls those widgets. When delegate is non-null, navigation, drawing,
 * reset and both status checks go to that panel instead. activateSelected and addItem ignore the
 * delegate and always use items. currentIndex is the state shared by the selection, reset and
 * activation methods.
 */
public class ItemRotator {
    public int currentIndex;
    public Widget[] items;
    public Panel delegate;
    
    public void selectNext() {
        if (this.delegate != null) {
            this.delegate.nextPage();
            return;
        }
        if (this.items == null) {
            return;
        }
        // The old selection is unhighlighted before the search starts. If no item can activate,
        // the loop highlights nothing and leaves currentIndex one step past where it started.
        this.items[this.currentIndex].unhighlight();
        // Wraps around; at most one full pass plus the starting item is tried
        for (int i = 0; i < this.items.length + 1; ++i) {
            ++this.currentIndex;
            if (this.currentIndex >= this.items.length) {
                this.currentIndex = 0;
            }
            if (this.items[this.currentIndex].canActivate()) {
                this.items[this.currentIndex].highlight();
                break;
            }
        }
    }
    
    public void selectPrevious() {
        if (this.delegate != null) {
            this.delegate.previousPage();
            return;
        }
        if (this.items == null) {
            return;
        }
        this.items[this.currentIndex].unhighlight();
        // Mirrors selectNext, stepping backwards and wrapping from 0 to the last index. For
        // example, with three items, a start at 0 and only item 1 able to activate, it tries 2 and
        // then 1.
        for (int i = 0; i < this.items.length + 1; ++i) {
            --this.currentIndex;
            if (this.currentIndex < 0) {
                this.currentIndex = this.items.length - 1;
            }
            if (this.items[this.currentIndex].canActivate()) {
                this.items[this.currentIndex].highlight();
                break;
            }
        }
    }
    
    public final void activateSelected() {
        if (this.items == null) {
            return;
        }
        // Relies on currentIndex already being in range, as set by reset or the select methods.
        this.items[this.currentIndex].activate();
    }
    
    public final void addItem(final Widget item) {
        // The first item creates a one-element array, so items is either null or never empty.
        if (this.items == null) {
            (this.items = new Widget[1])[0] = item;
            return;
        }
        // The array grows by exactly one slot per call and copies every existing entry, so the
        // order of addition is the navigation order.
        final Widget[] items = new Widget[this.items.length + 1];
        System.arraycopy(this.items, 0, items, 0, this.items.length);
        items[this.items.length] = item;
        this.items = items;
    }
    
    public void draw() {
        if (this.delegate != null) {
            this.delegate.draw();
            return;
        }
        if (this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].draw();
        }
    }
    
    public void reset() {
        if (this.delegate != null) {
            this.delegate.prepare();
            return;
        }
        // The index returns to 0 even when there are no items.
        this.currentIndex = 0;
        if (this.items == null) {
            return;
        }
        // Every item is prepared and unhighlighted before the first activatable one is
        // highlighted. If none can activate, the index stays 0 with nothing highlighted.
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].prepare();
            this.items[i].unhighlight();
        }
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i].canActivate()) {
                this.items[i].highlight();
                this.currentIndex = i;
                break;
            }
        }
    }
    
    public boolean isFinished() {
        if (this.delegate != null) {
            return this.delegate.isFinished();
        }
        // Stays true only if every item is enabled, and is true when items is null.
        boolean result = true;
        for (int i = 0; this.items != null && i < this.items.length; ++i) {
            result &= this.items[i].isEnabled();
        }
        return result;
    }
    
    public boolean allReady() {
        if (this.delegate != null) {
            return this.delegate.isActive();
        }
        // Same rule as isFinished, but it checks visibility.
        boolean result = true;
        for (int i = 0; this.items != null && i < this.items.length; ++i) {
            result &= this.items[i].isVisible();
        }
        return result;
    }
}
