/**
 * A static mesh profile used for jeeps.
 */
public final class JeepProfile implements ItemData 
{
	/** Jeep submesh data	*/
	private static final int STATS[]		= {	0,		0,		1500,		-4095,		4096,		0,			0,		2129,		-1895,		1469,			0,		1500,		-2626,		4096,		0,			0,		2511,		-2475,		2136,			0,		1500,		-1959,		4096,		0,			0,		2839,		-2637,		2710,			0,		1500,		-1385,		4096,		0,			0,		3296,		-2896,		3222,			0,		1500,		-873,		4096,		0,			0,		3519,		-2976,		4919,			0,		1500,		823,		4096,		0,			0,		2640,		-2242,		5206,			0,		1500,		1110,		4096,		0,			0,		2390,		-1906,		5460,			0,		1500,		1364,		4096,		0,			0,		2052,		-1682,		5762,			0,		1500,		1667,		4096,		0,			0,		1920,		-1565,		6730,			0,		1500,		2634,		4096,		0,			0,		1610,		-1673,		8192,			0,		1500,		4096,		4096,		0,			0,		2129,		-1895},
			INDICES[]		= {	2004												},
			TRANSLATIONS[]	= { 0, 0, 0 },
			ANGLES[]		= {	0, 0, 0												},
			SCALES[]		= {	4136, 4136, 4136									},
			PIVOTS[]		= {	1													},
			SIZES[]			= {	-1080, 1383, 780									},
			ROTATIONS[]		= {	0, -1706, 0											};

	/**
	 * One part, matching the single entries in INDICES and PIVOTS.
	 */
	public final int getPartCount() { return 1; }

	public final int getStartIndex() { return 0; }

	public final int getLayer() { return 0; }

	public final int getGroup() { return 1; }

	public final int getWeight() { return 130; }

	/**
	 * Returns STATS itself rather than a copy, so writes by a caller reach every JeepProfile; its
	 * eleven rows of nine ints are the most of any profile shown, with first values rising from 0
	 * to 8192.
	 */
	public final int[] getOffsets() { return STATS; }

	public final int[] getIndices() { return INDICES; }

	/**
	 * PIVOTS holds 1 here, as in TankProfile, where HelicopterProfile uses 4.
	 */
	public final int[] getPivots() { return PIVOTS; }

	/**
	 * Only the middle rotation value is non-zero, as in the tank and helicopter profiles, and it
	 * differs in each of the three.
	 */
	public final int[] getRotations() { return ROTATIONS; }

	public final int[] getSizes() { return SIZES; }

	public final int[] getAngles() { return ANGLES; }

	public final int[] getScales() { return SCALES; }

	public final int[] getTranslations() { return TRANSLATIONS; }
}
