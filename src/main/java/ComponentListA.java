/**
 * Supplies sixteen ItemData instances through getProfiles. The array is static and built once when
 * the class loads, so every instance returns the same shared array and sees any change made to it.
 */
public final class ComponentListA implements FormationSource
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
		new ToneProfileC(),
		new ToneProfileD(),
		new ToneProfileA(),
		new FighterProfile(),
		new FlightProfileC(),
		new InterceptorProfile(),
		new PlayerSprite()
	};
	

    // methods

    public ComponentListA()
    {
    }

	public final ItemData[] getProfiles()
    {
        return components;
    }
}
