/**
 * Enumerator class for formation members.
 */
public final class UnitTypes implements FormationSource
{
	/** Stores a static list of all formations	*/
	public static ItemData[] profiles = { new TankProfile(), new MotionTableA(), new MotionTableC(), new JeepProfile(), new EffectProfileC(), new MotionTableB(), new ToneProfileE(), new EffectProfileB(), new CoinSprite() };
	
	/**
	 * Returns the shared static array itself; each profile is a single instance used by every
	 * caller.
	 */
	public final ItemData[] getProfiles( )
	{
		return profiles;
	}
	
}
