/**
 * @brief Provides the asteroid field pieces of the second stage of mission 2.
 */
public final class SkyProvider implements FormationSource {

    public static ItemData[] profiles = new ItemData[]{new ModelTable(), new ProjectileProfile(), new ItemDataI(), new ToneProfileG(), new EffectProfileA(), new ItemDataL(), new ItemDataM(), new ItemDataN()};

    public final ItemData[] getProfiles() {
        return profiles;
    }
}
