import java.util.Random;

public final class SpinningObject extends Particle
{
    private int posX;
    private int posY;
    private int posZ;
    private int spinX;
    private int spinY;
    private int spinZ;
    private static Random random;
    
    public SpinningObject(final GraphNode node, final GraphNode body, final int x, final int y, final int z, final int dx, final int dy, final int dz, final int duration, final int flags, final ExplosionEffect emitter, final int[] counters, final int counterIndex, final long time) {
        super(node, body, x, y, z, dx, dy, dz, duration, flags, emitter, counters, counterIndex, time);
        if (SpinningObject.random == null) {
            SpinningObject.random = new Random();
        }
        this.posX = SpinningObject.random.nextInt(8192) - 4096;
        this.posY = SpinningObject.random.nextInt(8192) - 4096;
        this.posZ = SpinningObject.random.nextInt(8192) - 4096;
        this.spinX = SpinningObject.random.nextInt(1024) - 512;
        this.spinY = SpinningObject.random.nextInt(512) - 256;
        this.spinZ = SpinningObject.random.nextInt(1024) - 512;
    }
    
    public final void applyDamage(final int delta) {
        if (this.life <= 0) {
            return;
        }
        this.life += delta;
        if (this.life <= 0) {
            final GroupNode owner;
            if ((owner = this.node.owner) != null) {
                if (this.body != null) {
                    owner.removeChild(this.node);
                    owner.addChild(this.body);
                    if (this.body != null) {
                        this.body.playAnimation((byte)1);
                        this.body.setPosition(this.node.getLocalX(), this.node.getLocalY(), this.node.getLocalZ());
                    }
                }
                else {
                    this.node.playAnimation((byte)1);
                }
            }
            if (this.emitter != null) {
                this.emitter.sprite.setPosition(this.node.getLocalX(), this.node.getLocalY(), this.node.getLocalZ());
                this.emitter.reset();
            }
            if (this.counters != null) {
                final int[] counters = this.counters;
                final int counterIndex = this.counterIndex;
                ++counters[counterIndex];
            }
        }
    }
    
    public final void checkDeath(final int delta) {
        if (this.isDead()) {
            this.pool.remove(this);
            if (this.node.owner != null) {
                this.node.owner.removeChild(this.node);
            }
            if (this.emitter != null && this.emitter.sprite.owner != null) {
                this.emitter.sprite.owner.removeChild(this.emitter.sprite);
            }
        }
        if (this.emitter != null && this.emitter.isActive()) {
            this.emitter.advance(delta);
        }
        // Rates are 20.12 fixed point, scaled by the elapsed time
        this.node.translate(this.spinX * delta >> 12, this.spinY * delta >> 12, this.spinZ * delta >> 12);
        this.node.rotate(this.posX * delta >> 12, this.posY * delta >> 12, this.posZ * delta >> 12);
    }
    
    public final int getDelay() {
        return 14;
    }
}
