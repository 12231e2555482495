/**
 * Returns one static array of nine ItemData instances that all instances share. Unlike the other
 * lists, it starts with SoldierProfile rather than TankProfile.
 */
public final class ComponentListD implements FormationSource
{

    // members
	public static ItemData components[] =
	{
		new SoldierProfile(),
		new ModelTable(),
		new ProjectileProfile(),
		new ItemDataI(),
		new ToneProfileG(),
		new EffectProfileA(),
		new ItemDataL(),
		new ItemDataM(),
		new ItemDataN()
	};
	

    // methods

    public ComponentListD()
    {
    }

    // getters

	public final ItemData[] getProfiles()
    {
        return components;
    }    
}
