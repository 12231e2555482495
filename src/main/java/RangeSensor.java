/**
 * @brief Unit that follows the player position and reports whether a point lies within its radius.
 */
public final class RangeSensor implements Unit {

    /**
     * Last energy value set on a sensor, or 1 if that value was zero or less.
     */
    public static int level = 0;

    /**
     * @brief Energy level.
     */
    private int energy = 0;

    /**
     * @brief Set when applied damage lowers the energy; cleared by consumeHit().
     */
    private boolean hit = false;

    public final void applyDamage(int amount) {
        if (this.energy <= 0) {
            return;
        }

        this.energy += amount;
        if (amount < 0) {
            this.hit = true;
        }
    }

    public final int getPosX() {
        return World.getPlayerX();
    }

    public final int getPosY() {
        return World.getPlayerY();
    }

    public final int getPosZ() {
        return World.getPlayerZ();
    }

    public final GameObject getLockTarget() {
        return null;
    }

    public final GameObject getWeapon() {
        return null;
    }

    public final int getRadius() {
        return 500;
    }

    public final int getEnergy() {
        return this.energy;
    }

    public final Owner getOwner() {
        return null;
    }

    public final void attach(Attachment attachment) {
    }

    public final void setEnergy(int value) {
        this.energy = value;
        if (value <= 0) {
            RangeSensor.level = 1;
        } else {
            RangeSensor.level = value;
        }
    }

    public final void spawn(int x, int y, int z, int vx, int vy, int vz, SpawnSource source, long time) {
    }

    public final void setSpeed(int speed) {
    }

    public final boolean isAlive() {
        return true;
    }

    public final boolean isInRange(long x, long y, long z) {
        if (this.energy <= 0) {
            return false;
        }
        int deltaX = (int) (x + World.offsetX - World.getPlayerX());
        int deltaY = (int) (y - World.getPlayerY());
        int deltaZ = (int) (z + World.offsetZ - World.getPlayerZ());


        if (deltaX <= getRadius() && deltaX >= -getRadius() && deltaY <= getRadius() && deltaY >= -getRadius()
                && deltaZ <= getRadius() && deltaZ >= -getRadius()) {
            return true;
        }

        return false;
    }

    public final boolean consumeHit() {
        boolean wasHit = this.hit;
        this.hit = false;
        return wasHit;
    }

    public final int getType() {
        return 0;
    }
}
