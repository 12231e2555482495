/**  
 * A wave item data
 */
public final class WaveProfile implements ItemData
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
	 * Returns the static table itself, so all instances and callers share it and any write through
	 * it is seen by all.
	 */
	public final int[] getOffsets()
	{
		return angles;
	}


	/**
	 * GameState.loadStage passes each of these two entries to EnemySpawner.preload when it reaches
	 * this profile.
	 */
	public final int[] getPivots()
	{
		return indices;
	}
	
	/**
	 * GameState.loadStage passes the single entry of this table to Cleanup.loadResource.
	 */
	public final int[] getIndices()
	{
		return sampleIds;
	}

	/**
	 * Three entries, one for each entry of the translation and angle tables.
	 */
	public final int[] getScales()
	{
		return scales;
	}
	
	/**
	 * Six entries, twice the length of the scale, translation and angle tables.
	 */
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
		// Six entries, the same length as the size table.
		return clearValues;
	}
	
	// Per-item offsets
	private static final int[] angles =
		{
			0, 0, 1500, -4096, 4096, 0, 0, 2129, -1873, 1901  , 0, 1500, -2194, 4095, 0, 1, 2741, -1399, 2696 , 0, 1500,
			-1399, 4096, 0, 0, 2997, -1496, 4118  , 0, 1500, 22, 4095, 0, -3, 3052, -1669, 5481 , 0, 1500, 1384, 4096, 0,
			0, 3104, -1650, 6849 , 0, 1500, 2753, 4096, 0, 0, 2612, -1630, 8192 , 0, 1500, 4095, 4096, 0, 0, 2129, -1873 
		};
	
	// The per-item resource ids
	private static final int[] sampleIds =
		{ 
	       2001  
		};

	// The per-item preload ids
	private static final int[] indices =
		{
			1, 2
		};

	// The per-item vertex data
	private static final int[] deltas =
		{
			120, 1383 , 706,	1931, 1372,	216
		};

	// The per-item translation data
	private static final int[] baseOffsets =
	{
		0, 0, 0
	};
	
	// The per-item zero components
	private static final int[] shifts =
	{
		0, 0, 0
	};
	
	// The per-item vertex scales
	private static final int[] scales =
	{
		4136, 4136, 4136
	};
	
	// The per-item vertex components
	private static final int[] clearValues =
		{
		 	0, -910 , 0,	0, -2901,	0
		};
}
