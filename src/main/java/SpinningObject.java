/*
 * A particle that spins and drifts at per-instance random rates. When its life runs out it can
 * swap its scene node for a second body node. The constructor draws its rates from one lazily
 * created shared Random. applyDamage lowers life, and on reaching zero it replaces or animates the
 * node, moves and restarts the explosion, and bumps a shared counter. update removes a dead object
 * from its pool and the scene and moves it by the elapsed time.
 */
import java.util.Random;

public final class SpinningObject extends Particle
{
    private int spinX;
    private int spinY;
    private int spinZ;
    private int driftX;
    private int driftY;
    private int driftZ;
    private static Random random;
    
    public SpinningObject(final GraphNode node, final GraphNode body, final int x, final int y, final int z, final int dx, final int dy, final int dz, final int duration, final int flags, final ExplosionEffect explosion, final int[] counters, final int counterIndex, final long time) {
        super(node, body, x, y, z, dx, dy, dz, duration, flags, explosion, counters, counterIndex, time);
        if (SpinningObject.random == null) {
            SpinningObject.random = new Random();
        }
        // Spin rates fall in [-4096, 4095], X and Z drift in [-512, 511], and Y drift in a
        // narrower [-256, 255].
        this.spinX = SpinningObject.random.nextInt(8192) - 4096;
        this.spinY = SpinningObject.random.nextInt(8192) - 4096;
        this.spinZ = SpinningObject.random.nextInt(8192) - 4096;
        this.driftX = SpinningObject.random.nextInt(1024) - 512;
        this.driftY = SpinningObject.random.nextInt(512) - 256;
        this.driftZ = SpinningObject.random.nextInt(1024) - 512;
    }
    
    public final void applyDamage(final int delta) {
        // Damage comes in as a negative delta. While life is at or below zero, calls return at
        // once, so the death steps below do not repeat.
        if (this.life <= 0) {
            return;
        }
        this.life += delta;
        if (this.life <= 0) {
            final GroupNode owner;
            if ((owner = this.node.owner) != null) {
                // With a body, the node is swapped out of its owner and the body takes its place
                // at the node's local coordinates. Without one, the node itself plays animation 1.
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
            // The explosion is placed where the node was before it restarts.
            if (this.explosion != null) {
                this.explosion.sprite.setPosition(this.node.getLocalX(), this.node.getLocalY(), this.node.getLocalZ());
                this.explosion.reset();
            }
            if (this.counters != null) {
                // Counts this death in the shared counters array that was passed in.
                ++this.counters[this.counterIndex];
            }
        }
    }
    
    public final void update(final int delta) {
        // No return follows, so for this final frame the explosion and movement below still run.
        if (this.isDead()) {
            this.pool.remove(this);
            if (this.node.owner != null) {
                this.node.owner.removeChild(this.node);
            }
            if (this.explosion != null && this.explosion.sprite.owner != null) {
                this.explosion.sprite.owner.removeChild(this.explosion.sprite);
            }
        }
        if (this.explosion != null && this.explosion.isActive()) {
            this.explosion.advance(delta);
        }
        // Rates are 20.12 fixed point, scaled by the elapsed time
        this.node.translate(this.driftX * delta >> 12, this.driftY * delta >> 12, this.driftZ * delta >> 12);
        // For example, spinX 2048 with delta 100 gives 204800 >> 12 = 50.
        this.node.rotate(this.spinX * delta >> 12, this.spinY * delta >> 12, this.spinZ * delta >> 12);
    }
    
    public final int getType() {
        return 14;
    }
}
