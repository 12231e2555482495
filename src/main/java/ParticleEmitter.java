/** 
 * Stores particle effect references and data in arrays
 */
public final class ParticleEmitter
{
	// The pool of entity target candidates
	public EntityList targets;
	// The particle renderer
	public Renderer renderer;
	
	// The sprite to scale and draw
	public Entity sprite;
	// The copies of the given sprite, in case it is not a TrailSegment
	public Entity[] sprites;
	// The rendering method to use for the particles
	// 0 - using TrailSegment 
	// 1 - using a copy of the entity per particle
	public byte spriteMode;	
	
	// The damage of each particle 
	public int damage;
	// The velocity scaling of each particle
	public int scale;
	// The lifetime of the emitter after each shot
	public int lifetime;
	// The current emitter lifetime
	public int timeLeft;
	// Whether the emitter is active
	public boolean active;
	
	// The particle positions, vectored in a single preinitialized array
	public long[] positions;
	// The active particle velocities, vectored in a single preinitialized array
	public int[] velocities;
	// The active particle markers
	public boolean[] alive;
	
	// The current write index
	public int writeIndex;
	// The current interval until a particle can be fired
	public int cooldown;
	// The minimum interval between particle fires
	public int fireInterval;
	
	// The explosion effect on entity hit
	public ExplosionEffect explosion;
	// The position of the last particle that triggered an effect
	public long lastX, lastY, lastZ;

	// Creates the particle emitter without an explosion effect
	public ParticleEmitter(int numParticles, int scale, int lifetime, int damage,  
			int fireInterval, Entity sprite, Renderer renderer)
	{
		this(numParticles, scale, lifetime, damage, fireInterval, sprite, renderer, null);
	}

	// Creates the particle emitter with the given parameters
	public ParticleEmitter(int numParticles, int scale, int lifetime, int damage, 
			int fireInterval, Entity sprite, Renderer renderer, ExplosionEffect explosion)
	{
		this.lifetime = lifetime;
		this.damage = damage;
		this.fireInterval = fireInterval;
		
		// The particle coordinates and velocities are vectored
		positions = new long[numParticles * 3];
		// Every unused slot is parked at Integer.MAX_VALUE, outside the render distance.
		for (int i = 0; i < positions.length; i++)
		{
			// Initialize all positions outside of the render distance
			positions[i] = Integer.MAX_VALUE;
		}
		// Each particle takes three consecutive slots, so writeIndex always moves in steps of 3.
		velocities = new int[numParticles * 3];
		
		// One marker per particle
		alive = new boolean[numParticles];
		
		this.scale = scale;
		timeLeft = 0;
		writeIndex = 0;
		active = false;
		
		// The sprite can be TrailSegment or Entity
		this.sprite = sprite;
		
		// Mode 0 copies every position into the TrailSegment's own array, so that array must be at
		// least as long as positions.
		if (sprite instanceof TrailSegment)
		{
			spriteMode = 0;
		}
		else
		{
			// Entity sprites need a list of entities of size numParticles,
			// which are added to the renderer for display
			spriteMode = 1;
			sprites = new Entity[numParticles];
			// The first slot reuses the given sprite, so numParticles must be at least 1.
			sprites[0] = sprite;

			for (int i = 1; i < numParticles; i++)
			{
				sprites[i] = (Entity)sprite.copy();
			}
		}
		
		this.renderer = renderer;
		this.explosion = explosion;
	}

	// Disables all particles and marks them as available to spawn 
	public final void reset()
	{
		for (int i = 0; i < positions.length; i++)
		{
			// Initialize all positions outside of the render distance
			positions[i] = Integer.MAX_VALUE;
		}

		for (int i = 0; i < alive.length; i++)
		{
			alive[i] = false;
		}
		
		active = false;
		timeLeft = 0;
		writeIndex = 0;
	}
	
	// Moves all active particles by their current velocity 
	public final void step(int delta)
	{
		if (active)
		{
			// The scale increments as fixed point values
			int scaledReach = (delta * scale) >> 12;
	
			for (int i = 0, p = 0; i < positions.length; i += 3, p++)
			{
				// Skip the dead particles
				if (alive[p])
				{
					// Advance the particle by its own scaled velocity
					positions[i] += (velocities[i] * scaledReach) >> 12;
					positions[i + 1] += (velocities[i + 1] * scaledReach) >> 12;
					positions[i + 2] += (velocities[i + 2] * scaledReach) >> 12;
				}			
				else
				{
					// Move the dead particle outside of the render distance
					positions[i] = positions[i + 1] = positions[i + 2] = Integer.MAX_VALUE;
				}
			}
			
			// Count down the active particle lifetime
			timeLeft -= delta;
			
			// The whole emitter expires lifetime units after the last shot, because each shot
			// resets timeLeft.
			if (timeLeft < 0)
			{
				// Reset an expired emitter
				active = false;
				
				for (int i = 0; i < positions.length; i++)
				{
					// Initialize all positions outside of the render distance
					positions[i] = Integer.MAX_VALUE;
				}
			}
	
			// Apply the interactions if valid targets are supplied
			if (targets != null && !targets.isEmpty())
			{
				// Check every target for collisions
				for (int n = 0; n < targets.items.length; n++)
				{
					// Positions are stored without the segment offsets, which is the same space
					// hitTest receives from GameState.
					Unit target = targets.items[n];
					
					for (int i = 0, p = 0; i < positions.length; i += 3, p++)
					{
						// Skip the dead particles
						if (alive[p])
						{
							// Test the particle position against the target
							if (target.hitTest(positions[i], positions[i + 1], 
									positions[i + 2]))
							{
								// Deduct this shot's damage from the target health
								target.applyDamage(-damage);
							
								// Mark the shot particle as dead
								alive[p] = false;
								
								// The offsets are added back to place the effect in world space,
								// and each hit restarts the shared effect at the latest hit.
								if (explosion != null)
								{
									// Cache the current position and activate the explosion
									lastX = positions[i];
									lastY = positions[i + 1];
									lastZ = positions[i + 2];
									explosion.sprite.setPosition((int)(lastX + GameState.offsetX),
											(int)lastY, (int)(lastZ + GameState.offsetZ));

									explosion.reset();
								}
							}
						}
					}
				}
			}			
		}
		
		// The cooldown keeps counting down while the emitter is inactive, so firing is not delayed
		// after expiry.
		if (cooldown > 0)
		{
			cooldown -= delta;
		}
		
		// Advance the explosion effect, if any
		if (explosion != null && explosion.isActive())
		{	
			// Update the explosion entity position
			explosion.sprite.setPosition((int)(lastX + GameState.offsetX),
					(int)lastY, (int)(lastZ + GameState.offsetZ));
			
			// Advance the effect
			explosion.advance(delta);
		}
	}

	// Adds a particle shooting from the back of the given node
	public final void addMirrored(GraphNode node)	
	{
		// At most one particle is emitted per fireInterval.
		if (cooldown <= 0)
		{
			active = true;
			timeLeft = lifetime;
	
			// The particle inherits the given node's position
			positions[writeIndex] = 
					(node.getWorldX() - GameState.offsetX);
			// And the opposite rotation about the y axis converted to translation
			velocities[writeIndex] = -node.getZAxisX();
			positions[writeIndex + 1] = node.getWorldY();
			// The opposite rotation about the x axis converted to translation
			velocities[writeIndex + 1] = -node.getZAxisY();
			positions[writeIndex + 2] = 
					(node.getWorldZ() - GameState.offsetZ);
			// The opposite rotation about the z axis converted to translation
			velocities[writeIndex + 2] = -node.getZAxisZ();

			if (spriteMode == 1)
			{
				// Re-dress the pooled array sprite
				sprites[writeIndex / 3].setTransform(node.transformB);
			}
			
			alive[writeIndex / 3] = true;
			writeIndex += 3;
			// The slots form a ring, so once all are used the oldest particle is overwritten.
			writeIndex = (writeIndex == positions.length) ? 0 : writeIndex;
			
			cooldown = fireInterval;
		}
	}
	
	// Adds a particle shooting from the front of the given node 
	public final void addParticle(GraphNode node)	
	{
		if (cooldown <= 0)
		{
			active = true;
			timeLeft = lifetime;
		
			// The particle inherits the given node's position
			positions[writeIndex] = 
					(node.getWorldX() - GameState.offsetX);
			// And copies the rotation converted to translation
			velocities[writeIndex] = node.getZAxisX();
			positions[writeIndex + 1] = node.getWorldY();
			velocities[writeIndex + 1] = node.getZAxisY();
			positions[writeIndex + 2] = 
					(node.getWorldZ() - GameState.offsetZ);
			velocities[writeIndex + 2] = node.getZAxisZ();
		
			if (spriteMode == 1)
			{
				// Re-dress the pooled array sprite
				sprites[writeIndex / 3].setTransform(node.transformB);
			}
			
			alive[writeIndex / 3] = true;
			writeIndex += 3;
			writeIndex = (writeIndex == positions.length) ? 0 : writeIndex;

			cooldown = fireInterval;
		}
	}
	
	// Render all active particles
	public final void draw()
	{			
		if (active)
		{
			switch (spriteMode)
			{
			case 0:
				// TrailSegment positions are stored as integers
				int[] renderPositions = ((TrailSegment)sprite).positions;
	
				// Every slot is copied, including parked ones. The long values are cast to int, so
				// they must fit within int range once the offset is added.
				for (int i = 0; i < positions.length; i += 3)
				{
					renderPositions[i] = (int)(positions[i] + GameState.offsetX);
					renderPositions[i + 1] = (int)positions[i + 1];
					renderPositions[i + 2] = (int)(positions[i + 2] + GameState.offsetZ);
				}
				
				renderer.add(sprite);
				break;
				
			case 1:
				for (int i = 0; i < positions.length; i += 3)
				{
					sprites[i / 3].setPosition((int)(positions[i] + GameState.offsetX),
							(int)positions[i + 1], (int)(positions[i + 2] + GameState.offsetZ));
	
					// Submit the entity for rendering
					renderer.add(sprites[i / 3]);
				}
				break;
			}
			
			// The explosion sprite is submitted whenever the emitter is active, and its own
			// visibility decides whether it shows.
			if (explosion != null)
			{
				renderer.add(explosion.sprite);
			}
		}
	}
}
