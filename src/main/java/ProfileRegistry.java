public final class ProfileRegistry implements FormationSource
{
	public static ItemData[] profiles =
	{
		new ItemDataA(),
        new ItemDataB(),
        new ModelData(),
        new ToneProfileB(),
        new ItemDataE(),
        new StageProfile(),
        new ParticleSetupE(),
	};
	
	public final ItemData[] getProfiles()
	{
		return profiles;	
	}
}
