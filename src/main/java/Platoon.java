/**
 * A squad of infantry, EG platoon.
 */
public final class Platoon implements Unit 
{
	/** Nodes for this unit	 	*/
	public GraphNode soldiers[					];
	public GraphNode ghosts[					];
	/**
	 * Living soldiers hang under primaryRoot and ghosts under secondaryRoot; both roots always
	 * share one position and rotation.
	 */
	public GraphNode primaryRoot				= new GroupNode( "r1" );
	public GraphNode secondaryRoot				= new GroupNode( "r2" );

	/** Health states		*/
	public int health[];
	/**
	 * Set by hitTest, and applyDamage acts on this soldier, so a hit test must come first. Starts
	 * at 0.
	 */
	public int currentIndex;
	private int initialHealth;

	/** Hit tests	*/
	private int hitRadius[						];

	/** Update listener */	
	public EntityList listener;

	/** Death effect		*/
	public ExplosionEffect explosion;
	/**
	 * Shared external counters. This unit adds one at most once between resets, when its first
	 * soldier falls.
	 */
	public int deathCounts[];
	public int deathIndex;
	private boolean deathCounted;
	
	/** Creation time */
	private long startTick;

	/**
	 * Public constructor
	 * 
	 * @param soldiers		the soldiers composing this unit
	 * @param ghosts		nodes shown in place of dead soldiers, or null
	 * @param x				initial unit X position
	 * @param y				initial unit Y position
	 * @param z				initial unit Z position
	 * @param health		the starting health of this unit
	 * @param hitRadius		the hit sphere radius of each soldier member
	 * @param explosion		an effect that plays a unit death effect when health reaches zero
	 * @param deathCounts	a reference to an external count
	 * @param deathIndex	the index within the deathCounts array that this instance should update
	 * @param tick			the time at which this entity should start being updated / displayed
	 */
	public Platoon( GraphNode soldiers[], GraphNode ghosts[], int x, int y, int z, int angleX, int angleY, int angleZ, int health, int hitRadius[], ExplosionEffect explosion, int deathCounts[], int deathIndex, long tick )
	{		
		// ghosts, when given, and hitRadius must have at least as many entries as soldiers, since
		// they are indexed with the same n.
		this.soldiers = soldiers;
		for( int n = 0; n < this.soldiers.length; n++ )
		{
			this.soldiers[ n ].setFrame( 0 );
			this.soldiers[ n ].visible = true;
			((GroupNode) primaryRoot).addChild( this.soldiers[ n ] );
		}		
		
		this.ghosts = ghosts;
		if( ghosts != null )
		{
			for( int n = 0; n < this.ghosts.length; n++ )
			{
				this.ghosts[ n ].setFrame( 0 );
				this.ghosts[ n ].visible = false;
				((GroupNode) secondaryRoot).addChild( this.ghosts[ n ] );
			}
		}
		
		primaryRoot.setPosition( x, y, z );
		primaryRoot.setRotation( angleX, angleY, angleZ );
		
		secondaryRoot.setPosition( x, y, z );
		secondaryRoot.setRotation( angleX, angleY, angleZ );
			
		initialHealth = health;
		
		this.health = new int[ soldiers.length ];
		for( int n = 0; n < this.health.length; n++ )
		{
			this.health[ n ] = initialHealth;
		}
		
		this.hitRadius = hitRadius;
		this.explosion = explosion;
		if( this.explosion != null )
		{
			explosion.sprite.setPosition( x, y, z );
		}
		this.deathCounts = deathCounts;
		this.deathIndex = deathIndex;
		deathCounted = false;
		
		startTick = tick;
	}

	/**
	 * Applies the given damage and / or regeneration to the unit.
	 * 
	 * @param damage the amount to apply
	 */
	public final void applyDamage( int damage )
	{		
		// Damage is added, so hurting needs a negative value. A soldier at zero or below ignores
		// both damage and regeneration.
		if( health[ currentIndex ] <= 0 )
		{
			return;
		}
		
		health[ currentIndex ] += damage;
		
		if( health[ currentIndex ] <= 0 )
		{
			GroupNode owner = null;
			// The ghost swap only happens while primaryRoot is attached to a group; the explosion
			// and death count still run when it is not.
			if ( ( owner = primaryRoot.owner ) != null )
			{
				if( ghosts != null )
				{
					if( secondaryRoot.owner == null )
					{
						// The ghost root is attached lazily on the first death, under the same
						// owner as primaryRoot.
						owner.addChild( secondaryRoot );
					}
					
					soldiers[ currentIndex ].visible = false;
					ghosts[ currentIndex ].visible = true;
					ghosts[ currentIndex ].playAnimation( (byte) 1 );
				}
				else
				{
					soldiers[ currentIndex ].playAnimation( (byte) 1 );
				}
			}

			if( explosion != null )
			{
				// Moves the explosion from the unit origin to the fallen soldier by mapping its
				// local position through primaryRoot.transformA.
				Vector3 at = primaryRoot.transformA.transform( new Vector3( soldiers[ currentIndex ].getLocalX(), soldiers[ currentIndex ].getLocalY(), soldiers[ currentIndex ].getLocalZ() ) );
				explosion.sprite.setPosition( at.x, at.y, at.z );
				explosion.reset();	
			}
			if( deathCounts != null && deathCounted == false )
			{
				deathCounts[ deathIndex ]++;
				deathCounted = true;
			}
		}
	}
	
	public final int getX() 
	{
		return primaryRoot.getWorldX();
	}		// returns the current x position

	public final int getY() 
	{
		return primaryRoot.getWorldY();
	}		// returns the current y position

	public final int getZ() 
	{
		return primaryRoot.getWorldZ();
	}		// returns the current z position

	public final GraphNode getRoot() 
	{
		return primaryRoot;
	}		// returns the current root node of this unit

	public final boolean isDead() 
	{
		// True only when every soldier is at zero or below; an empty soldier array counts as dead.
		for( int n = 0; n < health.length; n++ )
		{
			if ( health[ n ] > 0 )
			{
				return false;
			}
		}
		return true;
	}		// return the death state of this unit

	public final void setListener( EntityList listener )
	{
		this.listener =  listener;
	}		// sets the parent EntityListener

	public final void setAllHealth( int health )
	{
		for( int n = 0; n < this.health.length; n++ )
		{
			this.health[ n ] = health;
		}
	}		// sets the health of this unit

	public final void update( int elapsed )
	{
		if( isDead() )
		{
			// This runs on every update while dead, so the listener must be set.
			listener.remove( this );
			
			if( explosion != null )
			{
				if( explosion.sprite.owner != null )
				{
					explosion.sprite.owner.removeChild( explosion.sprite );
				}
			}			
		}
		
		if( explosion != null && explosion.isActive() )
		{
			explosion.advance( elapsed );
		}
	}		// check to see if this unit should be removed

	public final GraphNode getExplosionNode( )					// returns the explosion's node
	{
		if( explosion != null )
		{
			return explosion.sprite;
		}
		else
		{
			return null;
		}
	}
	
	public final ParticleEmitter getWeapon( )
	{
		return null;
	}
	
	/**
	 * The children argument is unused. Both roots and the explosion sprite are detached, so the
	 * caller must attach primaryRoot again; currentIndex is kept.
	 */
	public final void resetAll( int x, int y, int z,
								int angleX, int angleY, int angleZ,
								SceneGroup children, long startTick )
	{
		for ( int n = 0; n < soldiers.length; n++ )
		{
			soldiers[ n ].setFrame( 0 );
			soldiers[ n ].visible = true;
			
		}
		if( ghosts != null )
		{
			for( int n = 0; n < ghosts.length; n++ )
			{
				ghosts[ n ].setFrame( 0 );
				ghosts[ n ].visible = false;
			}
		}

		primaryRoot.setPosition( x, y, z );
		primaryRoot.setRotation( angleX, angleY, angleZ );
		
		secondaryRoot.setPosition( x, y, z );
		secondaryRoot.setRotation( angleX, angleY, angleZ );

		if( explosion != null )
		{
			explosion.sprite.setPosition( x, y, z );	
		}
		
		for( int n = 0; n < health.length; n++ )
		{
			health[ n ] = initialHealth;
		}

		if ( primaryRoot.owner != null )
		{
			primaryRoot.owner.removeChild( primaryRoot );
		}
		
		if ( secondaryRoot.owner != null )
		{
			secondaryRoot.owner.removeChild( secondaryRoot );
		}

		if ( explosion != null && explosion.sprite.owner != null )
		{
			explosion.sprite.owner.removeChild( explosion.sprite );
		}
		
		deathCounted = false;
		this.startTick = startTick;
	}

	public final boolean isActive( )
	{
		// Active while startTick lies in [tick, tick + segments.length); for example, at tick 10
		// with 4 segments, start ticks 10 to 13 are active.
		if( startTick >= GameState.getTick() && 
			startTick < ( GameState.getTick() + GameState.segments.length ) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public final boolean hitTest( long x, long y, long z )
	{
		int hx = 0, hy = 0, hz = 0;
		for( int n = 0; n < soldiers.length; n++ )
		{
			// Only x and z are shifted by the GameState offsets. The test is a box of half-width
			// hitRadius on each axis, and the first living soldier inside wins.
			hx = (int) ( x + GameState.offsetX - soldiers[ n ].getWorldX() );
			hy = (int) ( y              - soldiers[ n ].getWorldY() );
			hz = (int) ( z + GameState.offsetZ - soldiers[ n ].getWorldZ() );
			if( ( health[ n ] > 0 )														&&
				( hx <= hitRadius[ n ]	&& hx >= -hitRadius[ n ] )							&&
				( hy <= hitRadius[ n ]	&& hy >= -hitRadius[ n ] )							&&
				( hz <= hitRadius[ n ]	&& hz >= -hitRadius[ n ] ) )
			{
				currentIndex = n;
				return true;
			}
		}
		return false;
	}
	
	public final int getType( )
	{
		// The type is the same value as the death-count slot.
		return deathIndex;
	}
	
	public final int getTotalHealth( )
	{
		// Dead soldiers can hold negative health, so the total can drop below zero.
		int total = 0;
		for( int n = 0; n < health.length; n++ )
		{
			total += health[ n ];
		}
		return total;
	}
}
