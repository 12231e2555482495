/**
 * Represents the shared functionality of all playable units.
 */
public interface Unit
{
	public void setAllHealth( int health );
	/**
	 * Platoon adds the amount to the hit member's health, so it lowers health only when negative.
	 */
	public void applyDamage( int damage );
	public void update( int milliseconds );
	
	public int getTotalHealth();
	
	public int getX();
	public int getY();
	public int getZ();

	/**
	 * Platoon's version also records the matched member, which its applyDamage then changes, so
	 * the two go in that order.
	 */
	public boolean hitTest( long x, long y, long z );
	
	public void setListener( EntityList listener );
	
	public GraphNode getRoot();
	
	public GraphNode getExplosionNode();
	
	public ParticleEmitter getWeapon();
	
	public void resetAll( int x, int y, int z,
									   int angleX, int angleY, int angleZ,
									   SceneGroup children,
									   long startTick );
	
	public boolean isActive();
	
	public int getType();
}
