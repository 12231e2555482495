/**
 * @brief Provides the generator pieces of the last stage of mission 5, with the pieces that join them.
 */
public final class BomberProvider implements FormationSource {

    /**
     * Nine profiles; getProfiles returns this shared array itself, so a write through it changes
     * every caller's view.
     */
    public static ItemData[] profiles = new ItemData[]{new BomberProfile(), new HelicopterProfile(), new DefenderProfile(), new AdvancedFighterProfile(), new ParticleSetupC(), new ToneProfileH(), new MotionTableE(), new InterceptorProfile(), new ParticleSetupB()};

    public final ItemData[] getProfiles() {
        return profiles;
    }
}
