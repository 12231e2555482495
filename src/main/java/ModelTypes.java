public final class ModelTypes implements FormationSource
{
    public static ItemData[] types;
    
    @Override
    public final ItemData[] getProfiles() {
        return ModelTypes.types;
    }
    
    static {
        ModelTypes.types = new ItemData[] { new ToneProfileC(), new ToneProfileD(), new ToneProfileA(), new FighterProfile(), new ProfileE(), new ToneProfileH(), new ProfileF(), new ParticleSetupC(), new ParticleSetupB(), new ProfileG(), new ProfileI(), new BomberProfile(), new HelicopterProfile(), new DefenderProfile(), new AdvancedFighterProfile() };
    }
}
