/**
 * Represents the shared functionality of all playable units.
 */
public interface Unit
{
	public void setAllHealth( int health );
	public void applyDamage( int damage );
	public void checkDeath( int milliseconds );
	
	public int getTotalHealth();
	
	public int getX();
	public int getY();
	public int getZ();

	public boolean hitTest( long x, long y, long z );
	
	public void setListener( EntityList listener );
	
	public GraphNode getRoot();
	
	public GraphNode getChildNode();
	
	public ParticleEmitter getEffect();
	
	public void resetAll( int scaleX, int scaleY, int scaleZ,
									   int shearX, int shearY, int shearZ,
									   SceneGroup children,
									   long startTick );
	
	public boolean isActive();
	
	public int getDelay();
}
