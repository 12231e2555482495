/**
 * Holds one shared array of profile instances built at class load. getProfiles returns that same
 * public static array, so a write to it is seen by all callers.
 */
public final class ModelTypes implements FormationSource
{
    public static ItemData[] types;
    
    @Override
    public final ItemData[] getProfiles() {
        return ModelTypes.types;
    }
    
    static {
        // Fifteen entries, returned in this order.
        ModelTypes.types = new ItemData[] { new ToneProfileC(), new ToneProfileD(), new ToneProfileA(), new FighterProfile(), new FlightProfileC(), new ToneProfileH(), new MotionTableE(), new ParticleSetupC(), new ParticleSetupB(), new ParticleSetupD(), new InterceptorProfile(), new BomberProfile(), new HelicopterProfile(), new DefenderProfile(), new AdvancedFighterProfile() };
    }
}
