import java.util.Random;

/**
 * @brief An enemy fighter launched by EnemySpawner.spawnRandom. It flies along the player's
 * heading, either overtaking the player from behind or being caught up from ahead, fires at
 * the player's energy sensor and counts a kill when shot down.
 */
public final class PresetUnit implements Unit
{
	private static Random random = new Random();

	/** The ship, its weapon and its death explosion */
	private Entity model;
	private ParticleEmitter emitter;
	private ExplosionEffect explosion;

	/** The launch distance from the player, the flight heights and the speed (player: 9600) */
	private int distance;
	private int minHeight;
	private int maxHeight;
	private int speed;

	/** Whether the unit comes from behind the player, and whether it then fires */
	private boolean fromBehind;
	private boolean firesFromBehind;

	/** Health and hit test half size */
	private int health;
	private int maxHealth;
	private int hitRadius;

	/** Kill counters and the index counted on death */
	private int[] counters;
	private int counterIndex;

	/** Ranges of the time before the first shot, of the time between shots and of the side offset */
	private int waitMin, waitMax;
	private int delayMin, delayMax;
	private int spreadMin, spreadMax;

	/** Whether the unit is flying, and whether it has been placed relative to the player */
	private boolean inUse;
	private boolean placed;

	/** The position, without the segment offset (as the particles); before placing, the offset from the player */
	private long posX, posZ;
	private int posY;

	/** The horizontal heading, Q12 */
	private int dirX, dirZ;

	/** The time until the next shot */
	private int timer;

	public PresetUnit( Entity model, int distance, int minHeight, int maxHeight, int speed, boolean fromBehind, ParticleEmitter emitter, int health, int hitRadius, ExplosionEffect explosion, int[] counters, int counterIndex, boolean firesFromBehind, int waitMin, int waitMax, int delayMin, int delayMax, int spreadMin, int spreadMax )
	{
		this.model = model;
		this.distance = distance;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
		this.speed = speed;
		this.fromBehind = fromBehind;
		this.emitter = emitter;
		this.health = health;
		this.maxHealth = health;
		this.hitRadius = hitRadius;
		this.explosion = explosion;
		this.counters = counters;
		this.counterIndex = counterIndex;
		this.firesFromBehind = firesFromBehind;
		this.waitMin = waitMin;
		this.waitMax = waitMax;
		this.delayMin = delayMin;
		this.delayMax = delayMax;
		this.spreadMin = spreadMin;
		this.spreadMax = spreadMax;
		this.inUse = false;
	}

	/**
	 * @brief Returns a random value in [min, max].
	 */
	private static int between( int min, int max )
	{
		// Both ends are inclusive, so max must not be below min or nextInt throws. For example,
		// between(2, 5) returns 2, 3, 4 or 5.
		return min + random.nextInt( max - min + 1 );
	}

	public void setAllHealth( int health )
	{
		this.health = health;
	}

	public void applyDamage( int damage )
	{
		// A destroyed unit ignores further hits, so its kill is counted once and its explosion is
		// not restarted.
		if ( health <= 0 )
		{
			return;
		}
		// Damage arrives as a negative amount and is added to the health.
		health += damage;
		if ( health <= 0 )
		{
			model.visible = false;
			// The explosion starts where the unit stood when it was destroyed.
			explosion.sprite.setPosition( getX(), posY, getZ() );
			explosion.reset();
			// Without counters, the destruction is counted nowhere.
			if ( counters != null )
			{
				++counters[ counterIndex ];
			}
		}
	}

	/**
	 * @brief Flies, fires, plays the explosion and lands the unit when destroyed or out of range.
	 */
	public void update( int milliseconds )
	{
		// The player's rig is up to date here, also in the frame that moves the segments
		GraphNode root = GameState.player.root;
		// Until the first update the position is relative to the player. Adding the player's
		// offset-free position here fixes the unit in the world, once.
		if ( !placed )
		{
			posX += root.getLocalX() - GameState.offsetX;
			posZ += root.getLocalZ() - GameState.offsetZ;
			posY += root.getLocalY() - GameState.getCursorY();
			placed = true;
		}

		// Speed is per 4096 ms. For example, speed 9600 over a 50 ms frame gives a step of 117,
		// then moved along the Q12 heading.
		int step = ( speed * milliseconds ) >> 12;
		posX += ( dirX * step ) >> 12;
		posZ += ( dirZ * step ) >> 12;
		model.setPosition( getX(), posY, getZ() );

		// The distance ahead of the player along the heading
		int dx = (int) ( posX - root.getLocalX() + GameState.offsetX );
		int dz = (int) ( posZ - root.getLocalZ() + GameState.offsetZ );
		// along is positive ahead of the player and negative behind it.
		int along = ( dx * dirX + dz * dirZ ) >> 12;

		timer -= milliseconds;
		if ( emitter != null )
		{
			// The timer restarts after every expiry, even when the unit is in no firing position,
			// so every shot waits a fresh delay.
			if ( health > 0 && timer <= 0 )
			{
				// A unit from ahead fires only while still ahead. One from behind fires mirrored,
				// only while still behind and only when firesFromBehind is set.
				if ( !fromBehind && along > 0 )
				{
					emitter.addParticle( model );
				}
				else if ( fromBehind && firesFromBehind && along < 0 )
				{
					emitter.addMirrored( model );
				}
				timer = between( delayMin, delayMax );
			}
			// Shots already fired keep flying after the unit is destroyed.
			emitter.step( milliseconds );
		}

		if ( explosion.isActive() )
		{
			explosion.sprite.setPosition( getX(), posY, getZ() );
			explosion.advance( milliseconds );
		}

		// The unit lands in three cases: its explosion has finished after destruction, it has
		// passed the player by more than distance, or it is more than eight distances away on
		// either axis. With distance 1000 that last limit is 8000.
		if ( ( health <= 0 && !explosion.isActive() ) || ( fromBehind ? along > distance : along < -distance )
				|| Math.abs( dx ) > distance << 3 || Math.abs( dz ) > distance << 3 )
		{
			inUse = false;
			GameState.getEntities().remove( this );
			GameState.getFighters().remove( this );
		}
	}

	public int getTotalHealth()
	{
		return health;
	}

	public int getX()
	{
		return (int) ( posX + GameState.offsetX );
	}

	public int getY()
	{
		return posY;
	}

	public int getZ()
	{
		return (int) ( posZ + GameState.offsetZ );
	}

	public boolean hitTest( long x, long y, long z )
	{
		// Before placing, posX and posZ are still relative to the player, so no hit can count.
		if ( health <= 0 || !placed )
		{
			return false;
		}
		// The point is offset-free like the position. The test is a cube of half size hitRadius.
		int dx = (int) ( x - posX );
		int dy = (int) ( y - posY );
		int dz = (int) ( z - posZ );
		return dx <= hitRadius && dx >= -hitRadius && dy <= hitRadius && dy >= -hitRadius && dz <= hitRadius && dz >= -hitRadius;
	}

	/**
	 * @brief The unit leaves its lists itself when it lands.
	 */
	public void setListener( EntityList listener )
	{
	}

	public GraphNode getRoot()
	{
		return model;
	}

	public GraphNode getExplosionNode()
	{
		return explosion.sprite;
	}

	public ParticleEmitter getWeapon()
	{
		return emitter;
	}

	/**
	 * @brief Launches the unit (the arguments are not used): behind the player or far ahead of it,
	 * on the player's heading, shifted sideways by the spread, at a random height above the track.
	 */
	public void resetAll( int x, int y, int z, int angleX, int angleY, int angleZ, SceneGroup children, long startTick )
	{
		GraphNode root = GameState.player.root;
		// The heading is the negative Z axis of the player's root, taken on X and Z only.
		dirX = -root.getZAxisX();
		dirZ = -root.getZAxisZ();

		// A unit from behind starts distance back; one from ahead starts four distances in front.
		int along = fromBehind ? -distance : distance << 2;
		int side = between( spreadMin, spreadMax );
		side = random.nextInt( 2 ) == 0 ? side : -side;
		// The side offset runs along (-dirZ, dirX), at right angles to the heading. For example,
		// heading (0, 4096), along 8000 and side 500 give (-500, 8000).
		posX = ( dirX * along - dirZ * side ) >> 12;
		posZ = ( dirZ * along + dirX * side ) >> 12;
		posY = between( minHeight, maxHeight );
		// The next update adds the player's position to this offset.
		placed = false;

		// Face along the player's heading
		model.setTransform( root.transformA );
		model.visible = true;

		// Every launch restores full health and waits a fresh time before the first shot.
		health = maxHealth;
		timer = between( waitMin, waitMax );
		if ( emitter != null )
		{
			emitter.reset();
		}
		inUse = true;
		// update removes the unit from both lists when it lands.
		GameState.getEntities().add( this );
		GameState.getFighters().add( this );
	}

	public boolean isActive()
	{
		return inUse;
	}

	public int getType()
	{
		return counterIndex;
	}
}
