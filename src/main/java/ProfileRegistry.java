/**
 * Supplies one fixed static table of seven item profiles, shared by every instance, for
 * GameState.loadStage to preload.
 */
public final class ProfileRegistry implements FormationSource
{
	public static ItemData[] profiles =
	{
		new ItemDataA(),
        new ItemDataB(),
        new ModelData(),
        new ToneProfileB(),
        new ItemDataE(),
        new MotionTableD(),
        new ParticleSetupE(),
	};
	
	public final ItemData[] getProfiles()
	{
		return profiles;	
	}
}
