/**
 * A damageable scene object built from a small node tree: body holds primary and a head group,
 * head holds secondary and tertiary, and two Chain links tie tertiary and head to the player node.
 * applyDamage lowers health, and at zero it swaps body for shadow or plays animation 1, restarts
 * the linked explosion and bumps a shared counter. Once isDead holds, update removes the entity
 * from its EntityList. resetAll restores position, health and chains so the same object can be
 * reused.
 */
public final class MovingEntity implements Unit {
    private GraphNode primary;
    private GraphNode secondary;
    private GraphNode tertiary;
    private GraphNode shadow;
    private GroupNode body;
    private GroupNode head;
    private int health;
    private int maxHealth;
    private int hitRadius;
    private EntityList owner;
    private ExplosionEffect linked;
    private ParticleEmitter animator;
    /**
     * A tally array shared with other entities; counterIndex picks the slot that is incremented on
     * death and is also the value getType returns.
     */
    private int[] counters;
    private int counterIndex;
    private long startTick;

    /**
     * primary, secondary and tertiary must be non-null because setFrame is called on each of them,
     * while shadow, linked and animator may be null. The shadow gets the body's pose but stays out
     * of the scene graph until death.
     */
    public MovingEntity(GraphNode primary, GraphNode secondary, GraphNode tertiary, GraphNode shadow, SceneGroup scene, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, ExplosionEffect linked, ParticleEmitter animator, int[] counters, int counterIndex, long startTick) {
        this.head = new GroupNode("cr");
        this.body = new GroupNode("br");
        this.body.addChild(this.head);
        this.body.translate(x, y, z);
        this.body.setRotation(angleX, angleY, angleZ);
        this.primary = primary;
        this.primary.setFrame(0);
        this.body.addChild(primary);
        this.secondary = secondary;
        this.secondary.setFrame(0);
        this.head.addChild(secondary);
        this.tertiary = tertiary;
        this.tertiary.setFrame(0);
        this.head.addChild(tertiary);
        scene.addChild(new Chain(GameState.getPlayerNode(), tertiary));
        scene.addChild(new Chain(GameState.getPlayerNode(), this.head, new Vector3(0, 4096, 0)));
        if (shadow != null) {
            this.shadow = shadow;
            this.shadow.translate(x, y, z);
            this.shadow.setRotation(angleX, angleY, angleZ);
            this.shadow.setFrame(0);
        }

        this.health = health;
        this.maxHealth = health;
        this.hitRadius = hitRadius;
        this.linked = linked;
        if (linked != null) {
            linked.sprite.translate(x, y, z);
        }

        this.animator = animator;
        this.counters = counters;
        this.counterIndex = counterIndex;
        this.startTick = startTick;
    }

    /**
     * Adds amount to health, so damage is passed as a negative number: health 30 with amount -50
     * gives -20 and triggers death. Calls made when health is already at or below zero return at
     * once, so the death effects run once per life.
     */
    public final void applyDamage(int amount) {
        if (this.health <= 0) {
            return;
        }
        this.health += amount;
        if (this.health <= 0) {
            GroupNode parent;
            // The death visuals run only while body has a parent. With a shadow, the parent swaps
            // body for shadow and the shadow plays animation 1; without one, body plays it.
            if ((parent = this.body.owner) != null) {
                if (this.shadow != null) {
                    parent.removeChild(this.body);
                    parent.addChild(this.shadow);
                    this.shadow.playAnimation((byte) 1);
                } else {
                    this.body.playAnimation((byte) 1);
                }
            }
            if (this.linked != null) {
                this.linked.sprite.setPosition(this.body.getLocalX(), this.body.getLocalY(), this.body.getLocalZ());
                this.linked.reset();
            }
            if (this.counters != null) {
                ++this.counters[this.counterIndex];
            }
        }

    }

    public final int getX() {
        return this.body.getWorldX();
    }

    public final int getY() {
        return this.body.getWorldY();
    }

    public final int getZ() {
        return this.body.getWorldZ();
    }

    public final GraphNode getRoot() {
        return this.body;
    }

    public final int getTotalHealth() {
        return this.health;
    }

    /**
     * The entity counts as dead only once health is spent and any linked explosion has stopped, so
     * it lingers while its explosion plays.
     */
    public final boolean isDead() {
        return this.health <= 0 && (this.linked == null || !this.linked.isActive());
    }

    public final void setListener(EntityList owner) {
        this.owner = owner;
    }

    public final void setAllHealth(int health) {
        this.health = health;
    }

    /**
     * setListener must have been called first, because a dead entity calls remove on owner.
     * Removal happens before the explosion and animator steps, so both still advance on the frame
     * of removal.
     */
    public final void update(int delta) {
        if (this.isDead()) {
            this.owner.remove(this);
            if (this.body.owner != null) {
                this.body.owner.removeChild(this.body);
            }
        }

        if (this.linked != null && this.linked.isActive()) {
            this.linked.advance(delta);
        }

        if (this.animator != null) {
            this.animator.addMirrored(this.tertiary);
            this.animator.step(delta);
        }

    }

    public final GraphNode getExplosionNode() {
        return this.linked != null ? this.linked.sprite : null;
    }

    public final ParticleEmitter getWeapon() {
        return this.animator;
    }

    /**
     * Restores body and shadow pose and frame, adds fresh player chains, refills health and stores
     * the new startTick. Body, shadow and explosion sprite are all detached from their parents, so
     * the entity stays out of the scene until body is attached again.
     */
    public final void resetAll(int x, int y, int z, int angleX, int angleY, int angleZ, SceneGroup scene, long startTick) {
        this.body.setPosition(x, y, z);
        this.body.setRotation(angleX, angleY, angleZ);
        this.body.setFrame(0);
        if (this.shadow != null) {
            this.shadow.setPosition(x, y, z);
            this.shadow.setRotation(angleX, angleY, angleZ);
            this.shadow.setFrame(0);
        }

        scene.addChild(new Chain(GameState.getPlayerNode(), this.tertiary));
        scene.addChild(new Chain(GameState.getPlayerNode(), this.head, new Vector3(0, 4096, 0)));
        if (this.linked != null) {
            this.linked.sprite.setPosition(x, y, z);
        }

        this.health = this.maxHealth;
        if (this.body.owner != null) {
            this.body.owner.removeChild(this.body);
        }

        if (this.linked != null && this.linked.sprite.owner != null) {
            this.linked.sprite.owner.removeChild(this.linked.sprite);
        }

        if (this.shadow != null && this.shadow.owner != null) {
            this.shadow.owner.removeChild(this.shadow);
        }

        this.startTick = startTick;
        if (this.animator != null) {
            this.animator.reset();
        }

    }

    /**
     * True when startTick lies in [current tick, current tick + segments.length); for example,
     * tick 100 with 8 segments accepts 100 through 107.
     */
    public final boolean isActive() {
        return this.startTick >= GameState.getTick() && this.startTick < GameState.getTick() + GameState.segments.length;
    }

    /**
     * An axis-aligned cube test: the point, shifted by GameState.offsetX on x and offsetZ on z,
     * must lie within hitRadius of the body's world position on every axis, bounds inclusive. With
     * hitRadius 50, a dx of 50 hits and 51 misses.
     */
    public final boolean hitTest(long x, long y, long z) {
        if (this.health <= 0) {
            return false;
        }
        int dx = (int)(x + GameState.offsetX - this.body.getWorldX());
        int dy = (int)(y - this.body.getWorldY());
        int dz = (int)(z + GameState.offsetZ - this.body.getWorldZ());
        return dx <= this.hitRadius && dx >= -this.hitRadius && dy <= this.hitRadius && dy >= -this.hitRadius && dz <= this.hitRadius && dz >= -this.hitRadius;
    }

    public final int getType() {
        return this.counterIndex;
    }
}
