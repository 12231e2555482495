/**
 * @brief Unit that follows the player position and reports whether a point lies within its radius.
 */
public final class RangeSensor implements Unit {

    /**
     * Last energy value set on a sensor, or 1 if that value was zero or less.
     */
    public static int maxEnergy = 0;

    /**
     * @brief Energy level.
     */
    private int energy = 0;

    /**
     * @brief Set when applied damage lowers the energy; cleared by consumeHit().
     */
    private boolean hit = false;

    /**
     * Energy at zero or below ignores all changes. Otherwise the amount is added: energy 10 with
     * amount -3 leaves 7 and sets hit, while a positive amount raises energy without setting hit.
     */
    public final void applyDamage(int amount) {
        if (this.energy <= 0) {
            return;
        }

        this.energy += amount;
        if (amount < 0) {
            this.hit = true;
        }
    }

    /**
     * The sensor has no position of its own, and x, y and z are read from GameState on each call.
     */
    public final int getX() {
        return GameState.getPlayerX();
    }

    public final int getY() {
        return GameState.getPlayerY();
    }

    public final int getZ() {
        return GameState.getPlayerZ();
    }

    public final GraphNode getRoot() {
        return null;
    }

    public final GraphNode getExplosionNode() {
        return null;
    }

    public final int getRadius() {
        return 500;
    }

    public final int getTotalHealth() {
        return this.energy;
    }

    public final ParticleEmitter getWeapon() {
        return null;
    }

    public final void setListener(EntityList attachment) {
    }

    public final void setAllHealth(int value) {
        this.energy = value;
        if (value <= 0) {
            RangeSensor.maxEnergy = 1;
        } else {
            RangeSensor.maxEnergy = value;
        }
    }

    public final void resetAll(int x, int y, int z, int vx, int vy, int vz, SceneGroup source, long time) {
    }

    public final void update(int speed) {
    }

    public final boolean isActive() {
        return true;
    }

    /**
     * Tests a cube rather than a sphere: each axis delta must lie within plus or minus
     * getRadius(). x and z are shifted by GameState.offsetX and offsetZ, but y is not. With zero
     * offsets and the player at x 1000, x 1400 gives delta 400 and can pass, while x 1600 gives
     * 600 and fails.
     */
    public final boolean hitTest(long x, long y, long z) {
        if (this.energy <= 0) {
            return false;
        }
        int deltaX = (int) (x + GameState.offsetX - GameState.getPlayerX());
        int deltaY = (int) (y - GameState.getPlayerY());
        int deltaZ = (int) (z + GameState.offsetZ - GameState.getPlayerZ());


        if (deltaX <= getRadius() && deltaX >= -getRadius() && deltaY <= getRadius() && deltaY >= -getRadius()
                && deltaZ <= getRadius() && deltaZ >= -getRadius()) {
            return true;
        }

        return false;
    }

    /**
     * Reads and clears hit, so each hit is reported once.
     */
    public final boolean consumeHit() {
        boolean wasHit = this.hit;
        this.hit = false;
        return wasHit;
    }

    public final int getType() {
        return 0;
    }
}
