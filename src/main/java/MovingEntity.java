public final class MovingEntity implements Unit {
    private GraphNode primary;
    private GraphNode secondary;
    private GraphNode tertiary;
    private GraphNode shadow;
    private GroupNode body;
    private GroupNode collisionBox;
    private int health;
    private int maxHealth;
    private int hitRadius;
    private EntityList owner;
    private ExplosionEffect linked;
    private ParticleEmitter animator;
    private int[] counters;
    private int counterIndex;
    private long state;

    public MovingEntity(GraphNode primary, GraphNode secondary, GraphNode tertiary, GraphNode shadow, SceneGroup scene, int x, int y, int z, int shearX, int shearY, int shearZ, int health, int hitRadius, ExplosionEffect linked, ParticleEmitter animator, int[] counters, int counterIndex, long state) {
        this.collisionBox = new GroupNode("cr");
        this.body = new GroupNode("br");
        this.body.addChild(this.collisionBox);
        this.body.translate(x, y, z);
        this.body.setRotation(shearX, shearY, shearZ);
        this.primary = primary;
        this.primary.setFrame(0);
        this.body.addChild(primary);
        this.secondary = secondary;
        this.secondary.setFrame(0);
        this.collisionBox.addChild(secondary);
        this.tertiary = tertiary;
        this.tertiary.setFrame(0);
        this.collisionBox.addChild(tertiary);
        scene.addChild(new Chain(GameState.getPlayerShot(), tertiary));
        scene.addChild(new Chain(GameState.getPlayerShot(), this.collisionBox, new Vector3(0, 4096, 0)));
        if (shadow != null) {
            this.shadow = shadow;
            this.shadow.translate(x, y, z);
            this.shadow.setRotation(shearX, shearY, shearZ);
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
        this.state = state;
    }

    public final void applyDamage(int amount) {
        if (this.health <= 0) {
            return;
        }
        this.health += amount;
        if (this.health <= 0) {
            GroupNode parent;
            if ((parent = ((GraphNode) this.body).owner) != null) {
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

    public final boolean isDead() {
        return this.health <= 0 && (this.linked == null || !this.linked.isActive());
    }

    public final void setListener(EntityList owner) {
        this.owner = owner;
    }

    public final void setAllHealth(int health) {
        this.health = health;
    }

    public final void checkDeath(int delta) {
        if (this.isDead()) {
            this.owner.remove(this);
            if (((GraphNode) this.body).owner != null) {
                ((GraphNode) this.body).owner.removeChild(this.body);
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

    public final GraphNode getChildNode() {
        return this.linked != null ? this.linked.sprite : null;
    }

    public final ParticleEmitter getEffect() {
        return this.animator;
    }

    public final void resetAll(int x, int y, int z, int shearX, int shearY, int shearZ, SceneGroup scene, long state) {
        this.body.setPosition(x, y, z);
        this.body.setRotation(shearX, shearY, shearZ);
        this.body.setFrame(0);
        if (this.shadow != null) {
            this.shadow.setPosition(x, y, z);
            this.shadow.setRotation(shearX, shearY, shearZ);
            this.shadow.setFrame(0);
        }

        scene.addChild(new Chain(GameState.getPlayerShot(), this.tertiary));
        scene.addChild(new Chain(GameState.getPlayerShot(), this.collisionBox, new Vector3(0, 4096, 0)));
        this.linked = this.linked;
        if (this.linked != null) {
            this.linked.sprite.setPosition(x, y, z);
        }

        this.health = this.maxHealth;
        if (((GraphNode) this.body).owner != null) {
            ((GraphNode) this.body).owner.removeChild(this.body);
        }

        if (this.linked != null && ((GraphNode) this.linked.sprite).owner != null) {
            ((GraphNode) this.linked.sprite).owner.removeChild(this.linked.sprite);
        }

        if (this.shadow != null && ((GraphNode) this.shadow).owner != null) {
            ((GraphNode) this.shadow).owner.removeChild(this.shadow);
        }

        this.state = state;
        if (this.animator != null) {
            this.animator.reset();
        }

    }

    public final boolean isActive() {
        return this.state >= GameState.getTick() && this.state < GameState.getTick() + GameState.segments.length;
    }

    public final boolean hitTest(long x, long y, long z) {
        if (this.health <= 0) {
            return false;
        }
        int dx = (int)(x + GameState.offsetX - this.body.getWorldX());
        int dy = (int)(y - this.body.getWorldY());
        int dz = (int)(z + GameState.offsetZ - this.body.getWorldZ());
        return dx <= this.hitRadius && dx >= -this.hitRadius && dy <= this.hitRadius && dy >= -this.hitRadius && dz <= this.hitRadius && dz >= -this.hitRadius;
    }

    public final int getDelay() {
        return this.counterIndex;
    }
}
