import java.util.Random;

/**
 * Static access to no-instantiation game state
 */
public final class GameState
{
	// The current generator seed
	private static int seed;
	// The number of segments generated since the start
	private static long tick;
	// Common source of random values
	private static Random random;

	// The active level segments
 	public static Sprite[] segments;
	// The player ship
	public static Camera2 player;	
	// An extra node to render, if set
	private static GraphNode pendingShot;
	// The shared transform matrix
	private static Matrix4 terrain;
	// The distance travelled within the current segment
	private static int distance;
	// The player cursor: horizontal and vertical offsets
	private static int[] cursor = new int[2];

	// Primary weapon particle emitter
	private static ParticleEmitter primaryEmitter;
	// Secondary weapon particle emitter
	private static ParticleEmitter secondaryEmitter;
	// The entities of the active segments, also the targets of the emitters
	private static EntityList entities; 
	// Additional units rendered by their shapes
	private static EntityList fighters;
	// The player death explosion effect
	private static ExplosionEffect explosionEffect;
	// Whether a player ship explosion condition has occurred
	private static boolean exploded;

	// The profile source for segment generation
	private static FormationSource profileSet;
	// The profile index being loaded within the current stage
	private static int segmentIndex;
	// The stage index being loaded
	private static int stageIndex;
	
	// The x offset of the first segment
	public static long offsetX;
	// The z offset of the first segment
	public static long offsetZ;
	
	// The list holding the main target
	private static EntityList playerUnits;
	
	// The main target sensor
	private static Unit mainTarget;

	// The damage applied to the main target on each collision
	private static int hitDamage;

	// The last horizontal correction: 0 none, 1 left, 2 right
	private static short lastMove;

	/**
	 * Initializes the game state
	 */
	public static final void initialize()
	{
		// The entities list created here is the one the emitters receive as targets, so this must
		// run before the emitters are set.
		cursor[0] = cursor[1] = 0;
		
		distance = 0;
		
		terrain = new Matrix4();

		entities = new EntityList();

		mainTarget = new RangeSensor();
		playerUnits = new EntityList();
		playerUnits.add(mainTarget);
		
		fighters = new EntityList();
		exploded = false;
		
		hitDamage = 0;
		
		lastMove = 0;
	}

	/**
	 * Sets the primary emitter and gives it the entities as targets
	 */
	public static final void setPrimaryEmitter(ParticleEmitter emitter)
	{
		primaryEmitter = emitter;

		if (primaryEmitter != null)
		{
			primaryEmitter.targets = entities;
		}
	}

	/**
	 * Sets the secondary emitter and gives it the entities as targets
	 */
	public static final void setSecondaryEmitter(ParticleEmitter emitter)
	{
		secondaryEmitter = emitter;

		if (secondaryEmitter != null)
		{
			secondaryEmitter.targets = entities;
		}
	}

	/**
	 * Sets the generator seed
	 */
	public static final void setSeed(int seed)
	{
		GameState.seed = seed;
		
		if (random == null)
		{
			// A seeded generator makes segment generation repeat exactly for the same seed.
			random = new Random(GameState.seed);
		}
		else
		{
			random.setSeed(GameState.seed);
		}
	}

	/**
	 * Generates the first segments from the given seed and profile source
	 */
	public static final void start(int seed, FormationSource profileSet)
	{
		segmentIndex = 0;
		tick = 0;
		
		GameState.profileSet = profileSet;
		
		setSeed(seed);

		// Three segments are kept, and only the units of segments 1 and 2 are added to the
		// entities here.
		segments = new Sprite[3];
		segments[0] = new Sprite(random, profileSet, 0L);
		
		for (int i = 1; i < segments.length; i++)
		{
			segments[i] = new Sprite(random, profileSet, segments[i - 1], i);
			entities.addAll(segments[i].units);
		}
		
		// The offsets are the negated position of the first segment, so positions stored relative
		// to it stay small as the player travels.
		offsetX = -segments[0].posX;
		offsetZ = -segments[0].posY;

		// Position the generated shapes relative to the first segment
		for (int i = 0; i < segments.length; i++)
		{
			segments[i].applyPosition();
		}

		exploded = false;
		
		pendingShot = null;
		
		lastMove = 0;
		
		System.gc();
	}

	/**
	 * Loads the resources of the next profile and returns the loading progress in percent,
	 * or 0 when there is nothing left to load
	 */
	public static final int loadStage(FormationSource[] segmentSequenceProfiles)
	{
		// This returns 0 for a missing sequence, profile source or profile list. stageIndex must
		// already be within the array, because it is indexed before the bounds check below.
		if (segmentSequenceProfiles == null || segmentSequenceProfiles[stageIndex] == null ||
				segmentSequenceProfiles[stageIndex].getProfiles() == null)
			return 0;

		// Move on to the next stage
		if (segmentIndex >= segmentSequenceProfiles[stageIndex].getProfiles().length)
		{
			stageIndex++;
			segmentIndex = 0;

			if (stageIndex >= segmentSequenceProfiles.length)
				return 0;
		}

		int[] profileIds = segmentSequenceProfiles[stageIndex].getProfiles()[segmentIndex].getIndices();
		
		for (int i = 0; profileIds != null && i < profileIds.length; i++)
		{
			Cleanup.loadResource(segmentSequenceProfiles[stageIndex].getProfiles()[segmentIndex].getIndices()[i]);
		}

		int[] damageNodesSets = segmentSequenceProfiles[stageIndex].getProfiles()[segmentIndex].getPivots();
		
		for (int i = 0; damageNodesSets != null && i < damageNodesSets.length; i++)
		{
			EnemySpawner.preload(segmentSequenceProfiles[stageIndex].getProfiles()[segmentIndex].getPivots()[i]);
		}

		segmentIndex++;

		// Integer percent across all stages. For example, with 2 stages of 4 profiles each, stage
		// 1 after its third profile gives 300 / 2 / 4 = 37 plus 100 / 2 = 50, so 87.
		return (100 * segmentIndex / segmentSequenceProfiles.length / segmentSequenceProfiles[stageIndex].getProfiles().length +
				100 * stageIndex / segmentSequenceProfiles.length);
	}

	public static final void setExplosion(ExplosionEffect ex)
	{
		explosionEffect = ex;
	}
	
	public static final void setHitDamage(int damage)
	{
		hitDamage = damage;
	}

	public static final void update(int delta)
	{
		// Apply the player ship speeds to the cursor
		cursor[0] += player.pitch;
		cursor[1] += player.yaw;

		// The vertical cursor is clamped to 0..1200, and getEdgeState relies on these exact
		// bounds.
		cursor[1] = (cursor[1] > 1200) ? 1200 : (cursor[1] < 0 ? 0 : cursor[1]);

		// Clear the last move
		lastMove = 0;
		
		// Remember the horizontal position before the segment check
		int previousX = cursor[0];
		
		// placeOnPath returns what remains of the segment. A value of zero or less means the
		// player has passed its end, and its negation is the overshoot.
		int result;
		
		// A non-positive result means the player has left the first segment
		if ((result = segments[0].placeOnPath(terrain, cursor, distance, false)) <= 0)
		{
			// Carry the overshoot into the next segment
			distance = -result;
			
			// Replace the oldest segment with a new one
			entities.removeAll(segments[0].units);

			// Segments shift down by one, and the new last segment is generated from the previous
			// last one with the running generation index.
			for (int i = 1; i < segments.length; i++)
			{
				segments[i - 1] = segments[i];
			}

			segments[segments.length - 1] = new Sprite(random, profileSet, segments[segments.length - 2],
					tick + segments.length - 1);
			entities.addAll(segments[segments.length - 1].units);

			offsetX = -segments[0].posX;
			offsetZ = -segments[0].posY;

			// Position the shapes relative to the new first segment
			for (int i = 0; i < segments.length; i++)
			{
				segments[i].applyPosition();
			}

			// Recompute the cursor against the new first segment
			segments[0].placeOnPath(terrain, cursor, distance, false);
			
			// tick counts replaced segments, so each newly generated segment gets a larger index.
			tick++;
			
			EnemySpawner.spawnRandom(seed);
		}
		
		// Ease back any horizontal correction made by the segment
		if (previousX > cursor[0])
		{
			lastMove = 1;
			// A correction is undone by only 10 units per update, and lastMove records its
			// direction for this frame.
			cursor[0] += 10;
		}
		else if (previousX < cursor[0])
		{
			lastMove = 2;
			cursor[0] -= 10;
		}
		
		// Advance along the segment
		distance += player.speed;
		
		player.root.setTransform(terrain);

		// Start the explosion once the main target has no health left
		if (mainTarget.getTotalHealth() <= 0 && !exploded && player.isReady())
		{
			// The exploded flag makes the explosion start only once until start() clears it.
			exploded = true;
			
			if (explosionEffect != null)
			{
				explosionEffect.reset();
			}

			System.out.println("exploding: " + player.node);
			player.node.playAnimation((byte)1);
		}

		// Advance the particle emitters based on the step delta
		if (primaryEmitter != null)
		{
			primaryEmitter.step(delta);
		}
		
		if (secondaryEmitter != null)
		{
			secondaryEmitter.step(delta);
		}
		
		// Animate the explosion effect, if any, at the player position
		if (explosionEffect != null && explosionEffect.isActive())
		{
		 	explosionEffect.sprite.setPosition(player.node.getWorldX(),
		 			player.node.getWorldY(), player.node.getWorldZ());

			explosionEffect.advance(delta);
		}
		
		if (!entities.isEmpty())
		{
			entities.update(delta);

			Unit[] items = entities.items;
			
			// Entities are tested in segment-relative space, so the player's world position has
			// the offsets removed first.
			for (int i = 0; i < items.length; i++)
			{
				// Check the entity against the player ship position
				if (items[i].hitTest(
						GameState.getPlayerX() - offsetX, GameState.getPlayerY(),
						GameState.getPlayerZ() - offsetZ))
				{
					// Destroy the entity
					items[i].applyDamage(-1000000);
			
					// Damage the main target on each collision
					mainTarget.applyDamage(GameState.hitDamage);
				}
			}
		}
		
		// Step the player ship
		player.update(delta);
	}

	/**
	 * Submits the player, segments, particles, explosion and fighters for rendering
	 */
	public static final void collectRenderables()
	{
		if (pendingShot != null)
		{
			Game.renderer.add(pendingShot);
		}

		Game.renderer.add(player.root);

		for (int i = 0; i < segments.length; i++)
		{
			Game.renderer.add(segments[i].scene);
		}

		if (primaryEmitter != null)
		{
			primaryEmitter.draw();
		}
		
		if (secondaryEmitter != null)
		{
			secondaryEmitter.draw();
		}
		
		if (!entities.isEmpty())
		{
			Unit[] units = entities.items;
			
			for (int i = 0; i < units.length; i++)
			{
				if (units[i].getWeapon() != null)
				{
					units[i].getWeapon().draw();
				}
			}
		}
		
		if (explosionEffect != null && explosionEffect.isActive())
		{
			Game.renderer.add(explosionEffect.sprite);
		}

		if (!fighters.isEmpty())
		{
			Unit[] items = fighters.items;
			
			for (int i = 0; i < items.length; i++)
			{
				Game.renderer.add(items[i].getRoot());
				
				if (items[i].getExplosionNode() != null)
				{
					Game.renderer.add(items[i].getExplosionNode());
				}
			}
		}
	}

	public static final void firePrimary()
	{
		// Pass the current player node info
		if (primaryEmitter != null)
		{
			primaryEmitter.addMirrored(player.getMuzzle(0));
		}
	}
	
	public static final void fireSecondary()
	{
		// Pass the current player node info
		if (secondaryEmitter != null)
		{
			secondaryEmitter.addMirrored(player.getMuzzle(1));
		}
	}

	/**
	 * Frees the level state
	 */
	public static final void reset()
	{
		// The entities and fighters lists are cleared rather than replaced, so references held
		// elsewhere stay valid. The seed, tick and segment index are left as they are.
		segments = null;
	
		cursor[0] = cursor[1] = 0;
		distance = 0;

		primaryEmitter = null;
		secondaryEmitter = null;
		
		entities.clear();
		fighters.clear();
		
		offsetX = offsetZ = 0;

		stageIndex = 0;
	}

	/**
	 * Exposes the active entities
	 */
	public static final EntityList getEntities()
	{
		return entities;
	}

	/**
	 * Exposes the number of generated segments
	 */
	public static final long getTick()
	{
		return tick;
	}

	/**
	 * Changes the profile source
	 */
	public static final void setProfileSet(FormationSource profileSet)
	{
		GameState.profileSet = profileSet;
	}	
	
	/**
	 * Retrieves the player position
	 */
	public static final int getPlayerX()
	{
		return player.node.getWorldX();
	}
	
	public static final int getPlayerY()
	{
		return player.node.getWorldY();
	}
	
	public static final int getPlayerZ()
	{
		return player.node.getWorldZ();
	}
	
	public static final boolean isExploded()
	{
		return exploded;
	}

	public static final Unit getMainTarget()
	{
		return mainTarget;
	}
	
	public static final EntityList getPlayerUnits()
	{
		return playerUnits;
	}

	public static final EntityList getFighters()
	{
		return fighters;
	}
	
	public static final GraphNode getPlayerNode()
	{
		return player.node;
	}
	
	public static final int getCursorX()
	{
		return cursor[0];
	}

	public static final int getCursorY()
	{
		return cursor[1];
	}
	
	/**
	 * Queries the main target sensor
	 */
	public static final boolean consumePlayerHit()
	{
		// The cast holds because initialize() always creates the main target as a RangeSensor.
		return ((RangeSensor)mainTarget).consumeHit();
	}

	public static final short getLastMove()
	{
		return lastMove;
	}

	/**
	 * This returns 3 at the top clamp, 4 at the bottom clamp and 0 otherwise.
	 */
	public static final short getEdgeState()
	{
		if (cursor[1] == 1200)
		{
			return 3;
		}
		else if (cursor[1] == 0)
		{
			return 4;
		}
		
		return 0;
	}
}
