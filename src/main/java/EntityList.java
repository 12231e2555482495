/**
 * Keeps an ordered array of units that grows and shrinks by copying, with null standing for an
 * empty list. Every unit added, directly or through addAll, gets this list as its listener, and
 * remove clears the listener of the unit it drops. update forwards one state value to each unit in
 * array order.
 */
public final class EntityList {
    public Unit[] items = null;

    public EntityList() {}

    /**
     * Null units are ignored. The same unit can be added twice and then appears twice.
     */
    public final void add(Unit unit) {
        if (unit != null) {
            if (this.items == null) {
                this.items = new Unit[1];
                this.items[0] = unit;
            } else {
                Unit[] grown = new Unit[this.items.length + 1];
                System.arraycopy(this.items, 0, grown, 0, this.items.length);
                grown[this.items.length] = unit;
                this.items = grown;
            }

            unit.setListener(this);
        }
    }

    /**
     * Appends other's units after this list's own, keeping both orders. other keeps its units, but
     * each of them now has this list as its listener.
     */
    public final void addAll(EntityList other) {
        if (other != null && !other.isEmpty()) {
            if (this.items == null) {
                this.items = new Unit[other.items.length];
                System.arraycopy(other.items, 0, this.items, 0, other.items.length);
            } else {
                Unit[] merged = new Unit[this.items.length + other.items.length];
                System.arraycopy(this.items, 0, merged, 0, this.items.length);
                System.arraycopy(other.items, 0, merged, this.items.length, other.items.length);
                this.items = merged;
            }

            for (int i = 0; i < other.items.length; ++i) {
                other.items[i].setListener(this);
            }

        }
    }

    /**
     * Removes each of other's units one at a time, so a unit listed twice here loses one copy for
     * each time it appears in other.
     */
    public final void removeAll(EntityList other) {
        if (other != null && !other.isEmpty()) {
            if (this.items != null) {
                for (int i = 0; i < other.items.length; ++i) {
                    this.remove(other.items[i]);
                }

            }
        }
    }

    public final void remove(Unit unit) {
        if (this.items != null) {
            for (int i = 0; i < this.items.length; ++i) {
                // Units are matched by identity, only the first occurrence is dropped and the
                // array shrinks by one. Removing the only unit leaves a zero-length array rather
                // than null.
                if (this.items[i] == unit) {
                    unit.setListener(null);
                    Unit[] shrunk = new Unit[this.items.length - 1];
                    System.arraycopy(this.items, 0, shrunk, 0, i);
                    System.arraycopy(this.items, i + 1, shrunk, i, this.items.length - i - 1);
                    this.items = shrunk;
                    break;
                }
            }

        }
    }

    public final void clear() {
        this.items = null;
    }

    public final boolean isEmpty() {
        return this.items == null;
    }

    public final void update(int state) {
        if (this.items != null) {
            for (int i = 0; i < this.items.length; ++i) {
                this.items[i].update(state);
            }

        }
    }
}
