/**
 * @brief A single-model unit standing in a level segment: when destroyed, its model is
 * swapped for its wreck and its explosion is played.
 */
public class Particle implements Unit
{
	/** The model and the wreck that replaces it */
	public GraphNode node;
	/**
	 * The wreck may be null. The model is then kept, and its animation is played in place.
	 */
	public GraphNode body;

	/** Health */
	public int life;
	/**
	 * Set once in the constructor; resetAll restores life to it.
	 */
	private int maxLife;

	/** Hit test half size */
	private int hitRadius;

	/** The death explosion */
	public ExplosionEffect explosion;

	/** Kill counters and the index counted on death */
	public int[] counters;
	/**
	 * Also returned by getType, so the counted index doubles as the unit type.
	 */
	public int counterIndex;

	/** The list updating this unit */
	public EntityList pool;

	/** The segment tick this unit was placed for */
	private long startTick;

	public Particle( GraphNode node, GraphNode body, int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius, ExplosionEffect explosion, int[] counters, int counterIndex, long startTick )
	{
		this.node = node;
		this.body = body;
		this.life = health;
		this.maxLife = health;
		this.hitRadius = hitRadius;
		this.explosion = explosion;
		this.counters = counters;
		this.counterIndex = counterIndex;
		// Positions the model, the wreck and the explosion together, each wreck and model starting
		// at frame 0.
		place( x, y, z, angleX, angleY, angleZ );
		this.startTick = startTick;
	}

	/**
	 * @brief Places the model, the wreck and the explosion.
	 */
	private void place( int x, int y, int z, int angleX, int angleY, int angleZ )
	{
		node.setPosition( x, y, z );
		node.setRotation( angleX, angleY, angleZ );
		node.setFrame( 0 );
		if ( body != null )
		{
			body.setPosition( x, y, z );
			body.setRotation( angleX, angleY, angleZ );
			body.setFrame( 0 );
		}
		if ( explosion != null )
		{
			explosion.sprite.setPosition( x, y, z );
		}
	}

	public void setAllHealth( int health )
	{
		life = health;
	}

	public void applyDamage( int damage )
	{
		// An already destroyed unit ignores further hits, so each death is counted only once.
		if ( life <= 0 )
		{
			return;
		}
		// Damage is added, so a hit must pass a negative value. For example, life 30 and damage
		// -40 give -10, and the unit is destroyed.
		life += damage;
		if ( life <= 0 )
		{
			// The wreck is swapped in only while the model sits in a group; a detached model gets
			// no death animation.
			GroupNode owner = node.owner;
			if ( owner != null )
			{
				if ( body != null )
				{
					owner.removeChild( node );
					owner.addChild( body );
					body.playAnimation( (byte) 1 );
				}
				else
				{
					node.playAnimation( (byte) 1 );
				}
			}
			if ( explosion != null )
			{
				// Moves the explosion to the model's current local position, which may differ from
				// where it was placed.
				explosion.sprite.setPosition( node.getLocalX(), node.getLocalY(), node.getLocalZ() );
				explosion.reset();
			}
			if ( counters != null )
			{
				++counters[ counterIndex ];
			}
		}
	}

	public void update( int milliseconds )
	{
		// A unit counts as dead only once its explosion has also finished, so it stays in the pool
		// and the scene while the blast plays.
		if ( isDead() )
		{
			pool.remove( this );
			if ( node.owner != null )
			{
				node.owner.removeChild( node );
			}
			if ( explosion != null && explosion.sprite.owner != null )
			{
				explosion.sprite.owner.removeChild( explosion.sprite );
			}
		}
		if ( explosion != null && explosion.isActive() )
		{
			explosion.advance( milliseconds );
		}
	}

	public int getTotalHealth()
	{
		return life;
	}

	public int getX()
	{
		return node.getWorldX();
	}

	public int getY()
	{
		return node.getWorldY();
	}

	public int getZ()
	{
		return node.getWorldZ();
	}

	public boolean hitTest( long x, long y, long z )
	{
		if ( life <= 0 )
		{
			return false;
		}
		// x and z are shifted by the GameState offsets, but y is not. The hit area is a cube of
		// half size hitRadius: with hitRadius 50, dx 40 and dy -60 give a miss.
		int dx = (int) ( x + GameState.offsetX - node.getWorldX() );
		int dy = (int) ( y - node.getWorldY() );
		int dz = (int) ( z + GameState.offsetZ - node.getWorldZ() );
		return dx <= hitRadius && dx >= -hitRadius && dy <= hitRadius && dy >= -hitRadius && dz <= hitRadius && dz >= -hitRadius;
	}

	public void setListener( EntityList listener )
	{
		pool = listener;
	}

	public GraphNode getRoot()
	{
		return node;
	}

	public GraphNode getExplosionNode()
	{
		return explosion != null ? explosion.sprite : null;
	}

	public ParticleEmitter getWeapon()
	{
		return null;
	}

	public void resetAll( int x, int y, int z, int angleX, int angleY, int angleZ, SceneGroup children, long startTick )
	{
		// Resets the position, the frames and life, then detaches the model, the wreck and the
		// explosion from any group they are in.
		place( x, y, z, angleX, angleY, angleZ );
		life = maxLife;
		if ( node.owner != null )
		{
			node.owner.removeChild( node );
		}
		if ( body != null && body.owner != null )
		{
			body.owner.removeChild( body );
		}
		if ( explosion != null && explosion.sprite.owner != null )
		{
			explosion.sprite.owner.removeChild( explosion.sprite );
		}
		this.startTick = startTick;
	}

	public boolean isActive()
	{
		// Active from the start tick through the visible segment span. With tick 10 and four
		// segments, start ticks 10 through 13 are active.
		return startTick >= GameState.getTick() && startTick < GameState.getTick() + GameState.segments.length;
	}

	public int getType()
	{
		return counterIndex;
	}

	/**
	 * @brief Whether the unit is destroyed and its explosion is over.
	 */
	public final boolean isDead()
	{
		return life <= 0 && ( explosion == null || !explosion.isActive() );
	}
}
