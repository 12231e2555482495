/**
 * Enumerator class for formation members.
 */
public final class UnitTypes implements FormationSource
{
	/** Stores a static list of all formations	*/
	public static ItemData[] profiles = { new TankProfile(), new SecondProfile(), new ThirdProfile(), new JeepProfile(), new EffectProfileC(), new SixthProfile(), new ToneProfileE(), new EffectProfileB(), new NinthProfile() };
	
	public final ItemData[] getProfiles( )
	{
		return profiles;
	}
	
}
