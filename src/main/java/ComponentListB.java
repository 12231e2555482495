/**
 * Supplies fourteen ItemData instances through getProfiles from one static array built at class
 * load. Its first nine entries match ComponentListA's in type and order, and the rest differ.
 */
public final class ComponentListB implements FormationSource
{

    // members
	public static ItemData components[] =
	{
		new TankProfile(),
		new MotionTableA(),
		new MotionTableC(),
		new JeepProfile(),
		new EffectProfileC(),
		new MotionTableB(),
		new ToneProfileE(),
		new EffectProfileB(),
		new CoinSprite(),
		new FlightProfileA(),
		new ParticleSetupA(),
		new AssaultProfile(),
		new ModelInfo_Data(),
		new ToneProfileF(),
	};
	

    // methods

    public ComponentListB()
    {
    }

    // getters

	public final ItemData[] getProfiles()
    {
        return components;
    }    
}
