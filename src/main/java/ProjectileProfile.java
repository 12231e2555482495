/**  
 * A projectile item data
 */
public final class ProjectileProfile implements ItemData
{
	public final int getPartCount()
	{
		return 1;
	}

	public final int getStartIndex()
	{
		return 0; 
	}

	public final int getLayer()
	{
		return 0;
	}

	public final int getGroup()
	{
		return 1;
	}

	public final int getWeight()
	{
		return 130;
	}

	/**
	 * All getters return the shared static arrays, so any change a caller makes affects every user
	 * of this profile.
	 */
	public final int[] getOffsets()
	{
		return angles;
	}


	/**
	 * loadStage passes each of these ids to EnemySpawner.preload.
	 */
	public final int[] getPivots()
	{
		return indices;
	}
	
	/**
	 * loadStage passes each of these resource ids to Cleanup.loadResource.
	 */
	public final int[] getIndices()
	{
		return sampleIds;
	}

	/**
	 * The scale, translation and angle arrays hold 6 entries each, while the size and rotation
	 * arrays hold 9.
	 */
	public final int[] getScales()
	{
		return scales;
	}
	
	public final int[] getSizes()
	{
		return deltas;
	}

	public final int[] getTranslations()
	{
		return baseOffsets;
	}
	
	public final int[] getAngles()
	{
		return shifts;
	}
	
	public final int[] getRotations()
	{
		return clearValues;
	}
	
	// Per-item offsets
	private static final int[] angles =
		{
			0, 0, 0, -4096, 4096, 0, 0, 1750, -1750, 8192, 0, 0, 4096, 4096, 0, 0, 1750, -1750
		};
	
	// The per-item resource ids
	private static final int[] sampleIds =
		{ 
	       1004, 1011
		};

	// The per-item preload ids
	private static final int[] indices =
		{
			9, 10, 11
		};

	// The per-item vertex data
	private static final int[] deltas =
		{
			-313, 0, -2517, -442, 1088, 953, 836, 0, 1958
		};

	// The per-item translation data
	private static final int[] baseOffsets =
	{
		0, 0, 0, 2048, -2048, 609
	};
	
	// The per-item zero components
	private static final int[] shifts =
	{
		0, 0, 0, 0, 0, 0
	};
	
	// The per-item vertex scales
	private static final int[] scales =
	{
		4096, 4096, 4096, 4096, 4096, 4096
	};
	
	// The per-item zero vertex components
	private static final int[] clearValues =
		{
			0, 0, 0, 0, 0, 0, 0, 0, 0
		};
}
