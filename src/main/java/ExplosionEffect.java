import java.util.Random;

/** Stores the explosion effects made out of particle vectors */
public final class ExplosionEffect 
{
	// The visual sprite to scale
	public Entity sprite;

	// The per-particle lifetimes
	private int[] lifetimes;
	// The effect starting lifetime 
	private int baseLife;
	// The effect growth strength
	private int strength;
	// The random positioning factor of each particle
	private int positionRange;	
	// The random lifetime factor of each particle
	private int lifeRange;
	
	/**
	 * Stores the particle vector sprite, with particles placed randomly between
	 * -(range / 2) and +(range / 2) on each axis, the range being half the scale factor
	 */
	public ExplosionEffect(int count, RenderContext renderContext,
			int textureSize, int u0, int v0, int u1, int v1,
			int scaleFactor, int lifetime, int lifeRange)
	{
		// The position range defaults to half the scale factor, so a scale factor of 100 gives a
		// range of 50 and coordinates from -25 to 24 on each axis.
		this(count, renderContext, textureSize, u0, v0, u1, v1,
				scaleFactor, lifetime, lifeRange, scaleFactor >> 1);
	}
	
	/**
	 * Stores the particle vector sprite, scaled by the given factor and
	 * lifetime range
	 */
	public ExplosionEffect(int count, RenderContext renderContext,
			int textureSize, int u0, int v0, int u1, int v1,
			int scaleFactor, int lifetime, int lifeRange, int positionRange)
	{
		this.strength = scaleFactor;
		this.baseLife = lifetime;
		this.lifeRange = lifeRange;
		this.positionRange = positionRange;
		
		lifetimes = new int[count];
		sprite = Entity.createScaled("AEExplosion", textureSize, u0, v0, u1,
				v1, scaleFactor,  count, (byte) 2);

		// Expose the render context
		sprite.applyTextures(renderContext);
		
		// Cache the vectored sprite properties
		int[] positions = ((TrailSegment)sprite).positions;
		int[] scales = ((TrailSegment)sprite).getScales();		
		Random random = new Random();
		
		// Random.nextInt throws IllegalArgumentException unless its bound is positive, so
		// positionRange and lifeRange must both be at least 1.
		for (int p = 0; p < count; p++)
		{
			// Position the particle randomly 
			positions[p * 3] = random.nextInt(this.positionRange) - (this.positionRange >> 1);
			positions[p * 3 + 1] = random.nextInt(this.positionRange) - (this.positionRange >> 1);
			positions[p * 3 + 2] = random.nextInt(this.positionRange) - (this.positionRange >> 1);
			
			// Reset the scale factor
			scales[p] = 0;
			// Randomize the particle lifetime
			lifetimes[p] = random.nextInt(lifeRange) - (lifeRange >> 1) + this.baseLife;
		}

		// The effect starts hidden and is only shown once reset() is called.
		sprite.visible = false;
	}
	
	/**
	 * Restarts all particles and randomizes their new placement 
	 */
	public final void reset()
	{
		// Cache the vectored sprite properties
		int[] positions = ((TrailSegment)sprite).positions;
		int[] scales = ((TrailSegment)sprite).getScales();		
		int[] colors = ((TrailSegment)sprite).colors;
		Random random = new Random();
		
		for (int p = 0; p < scales.length; p++)
		{
			// Position the particle randomly 
			positions[p * 3] = random.nextInt(positionRange) - (positionRange >> 1);
			positions[p * 3 + 1] = random.nextInt(positionRange) - (positionRange >> 1);
			positions[p * 3 + 2] = random.nextInt(positionRange) - (positionRange >> 1);
			
			// Reset the scale factor
			scales[p] = 0;
			
			// Reset the transparency
			colors[p] = 0xFFFFFFFF;
			
			// Randomize the particle lifetime
			lifetimes[p] = random.nextInt(lifeRange) - (lifeRange >> 1) + baseLife;
		}

		// Making the sprite visible is what makes isActive() return true, so callers start
		// advancing and drawing the effect.
		sprite.visible = true;
	}
	
	/**
	 * Grows the particles still within their lifetime,
	 * then fades out the expired ones
	 */
	public final void advance(int delta)
	{
		// Cache the vectored sprite properties
		int[] scales = ((TrailSegment)sprite).getScales();		
		int[] colors = ((TrailSegment)sprite).colors;
		// Integer division, so baseLife must not be zero. For example, delta 16, strength 100 and
		// baseLife 400 add 4 to each growing scale per step, and any step where delta * strength
		// is below baseLife adds 0.
		int scaledReach = (delta * strength / baseLife);
		
		// The effect stays visible only while some particle is visible
		sprite.visible = false;
		
		for (int p = 0; p < scales.length; p++)
		{
			// A particle grows only while its lifetime is strictly between 0 and baseLife.
			// Otherwise it fades until its lifetime drops to -1024, and after that its scale is
			// held at 0.
			if (lifetimes[p] > 0 && lifetimes[p] < baseLife)
			{				
				// Advance the particle vector scale
				scales[p] += scaledReach;
				sprite.visible = true;
			}
			else if (lifetimes[p] > -1024)
			{
				// Reduce the alpha of the expired particle
				int alpha = (colors[p] >> 24) & 0xFF;
				// Alpha drops by a quarter of delta per step, so a delta of 16 takes a fully
				// opaque particle to zero in about 64 steps.
				alpha -= (delta >> 2);
				
				// Keep the effect visible while the particle is not fully transparent
				if (alpha < 0)
				{
					alpha = 0;
				}
				else
				{
					sprite.visible = true;
				}

				// The color is always rebuilt as white, and only the alpha byte changes.
				colors[p] = alpha << 24 | 0x00FFFFFF;
			}				
			else
			{
				// Hide the expired particle
				scales[p] = 0;
			}
			
			// Count down the particle lifetime
			lifetimes[p] -= delta;
		}
	}
	
	public final boolean isActive()
	{
		// This follows the visibility that advance() recomputes on every step.
		return sprite.visible;
	}
}
