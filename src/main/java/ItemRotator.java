public class ItemRotator {
    public int currentIndex;
    public Widget[] items;
    public Panel delegate;
    
    public void selectNext() {
        if (this.delegate != null) {
            this.delegate.onStart();
            return;
        }
        if (this.items == null) {
            return;
        }
        this.items[this.currentIndex].onResume();
        // Wraps around; at most one full pass plus the starting item is tried
        for (int i = 0; i < this.items.length + 1; ++i) {
            ++this.currentIndex;
            if (this.currentIndex >= this.items.length) {
                this.currentIndex = 0;
            }
            if (this.items[this.currentIndex].canActivate()) {
                this.items[this.currentIndex].onPause();
                break;
            }
        }
    }
    
    public void selectPrevious() {
        if (this.delegate != null) {
            this.delegate.onStop();
            return;
        }
        if (this.items == null) {
            return;
        }
        this.items[this.currentIndex].onResume();
        for (int i = 0; i < this.items.length + 1; ++i) {
            --this.currentIndex;
            if (this.currentIndex < 0) {
                this.currentIndex = this.items.length - 1;
            }
            if (this.items[this.currentIndex].canActivate()) {
                this.items[this.currentIndex].onPause();
                break;
            }
        }
    }
    
    public final void startCurrent() {
        if (this.items == null) {
            return;
        }
        this.items[this.currentIndex].detach();
    }
    
    public final void addItem(final Widget item) {
        if (this.items == null) {
            (this.items = new Widget[1])[0] = item;
            return;
        }
        final Widget[] items = new Widget[this.items.length + 1];
        System.arraycopy(this.items, 0, items, 0, this.items.length);
        items[this.items.length] = item;
        this.items = items;
    }
    
    public void stopAll() {
        if (this.delegate != null) {
            this.delegate.onTouch();
            return;
        }
        if (this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].onInit();
        }
    }
    
    public void reset() {
        if (this.delegate != null) {
            this.delegate.onCreate();
            return;
        }
        this.currentIndex = 0;
        if (this.items == null) {
            return;
        }
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i].onUpdate();
            this.items[i].onResume();
        }
        for (int i = 0; i < this.items.length; ++i) {
            if (this.items[i].canActivate()) {
                this.items[i].onPause();
                this.currentIndex = i;
                break;
            }
        }
    }
    
    public boolean isFinished() {
        if (this.delegate != null) {
            return this.delegate.isFinished();
        }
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
        boolean result = true;
        for (int i = 0; this.items != null && i < this.items.length; ++i) {
            result &= this.items[i].isVisible();
        }
        return result;
    }
}
