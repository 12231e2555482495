/**
 * Scene-graph group that also owns a growable array of chains, which are stepped during each tree
 * update. updateTree refreshes the world transform and bounds when the group is enabled or the
 * update is forced. It then steps every active chain from last to first and runs the same refresh
 * again. Because the first pass cleared enabled, the second refresh repeats only when force is
 * set.
 */
public final class SceneGroup extends GroupNode {
    public Chain[] children = null;

    public SceneGroup(String name) {
        super(name);
    }

    /**
     * Grows by one copy per call. Chains are stepped in the reverse of the order they were added.
     */
    public final void addChild(Chain chain) {
        if (this.children == null) {
            this.children = new Chain[1];
            this.children[0] = chain;
        } else {
            Chain[] grown = new Chain[this.children.length + 1];
            System.arraycopy(this.children, 0, grown, 0, this.children.length);
            grown[this.children.length] = chain;
            this.children = grown;
        }
    }

    public final void updateTree(boolean force) {
        if (this.children != null) {
            if (super.enabled || force) {
                if (super.dirty || force) {
                    if (super.owner != null) {
                        // The world transform is the owner's transformB times the local
                        // transformA; a group without an owner just copies its local transform.
                        super.transformB = super.owner.transformB.multiply(super.transformA, super.transformB);
                    } else {
                        super.transformB.set(super.transformA);
                    }
                }

                GraphNode child;
                for (child = super.firstChild; child != null; child = child.nextSibling) {
                    // Children are refreshed before the bounds are merged, and they receive dirty
                    // or force, so a moved group makes them recompute too.
                    child.updateTree(super.dirty || force);
                }

                // Bounds start as a zero-size point at the group's own position and then take in
                // each child's bounds.
                super.bounds.set(super.transformB.getX(), super.transformB.getY(), super.transformB.getZ(), 0);

                for (child = super.firstChild; child != null; child = child.nextSibling) {
                    super.bounds.include(child.bounds);
                }

                // Clearing both flags makes later calls skip the refresh until something sets them
                // again.
                super.enabled = false;
                super.dirty = false;
            }

            for (int i = this.children.length - 1; i >= 0; --i) {
                if (this.children[i].active) {
                    this.children[i].step();
                }
            }
        }

        // With no chains, only this block runs.
        if (super.enabled || force) {
            if (super.dirty || force) {
                if (super.owner != null) {
                    super.transformB = super.owner.transformB.multiply(super.transformA, super.transformB);
                } else {
                    super.transformB.set(super.transformA);
                }
            }

            GraphNode child;
            for (child = super.firstChild; child != null; child = child.nextSibling) {
                child.updateTree(super.dirty || force);
            }

            super.bounds.set(super.transformB.getX(), super.transformB.getY(), super.transformB.getZ(), 0);

            for (child = super.firstChild; child != null; child = child.nextSibling) {
                super.bounds.include(child.bounds);
            }

            super.enabled = false;
            super.dirty = false;
        }

    }
}
