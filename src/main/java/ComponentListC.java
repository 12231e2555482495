/**
 * Returns a static array of thirteen ItemData instances that all instances share. The first nine
 * match ComponentListA and ComponentListB, followed by four types of its own.
 */
public final class ComponentListC implements FormationSource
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
		new WaveProfile(),
		new ShieldSprite(),
		new ExplosionSprite(),
		new MotionTableF()		
	};
	

    // methods

    public ComponentListC()
    {
    }

    // getters

	public final ItemData[] getProfiles()
    {
        return components;
    }    
}
