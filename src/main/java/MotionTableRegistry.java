/**
 * Supplies one shared, public static array of six ItemData profiles, and getProfiles returns that
 * same array rather than a copy.
 */
public final class MotionTableRegistry implements FormationSource {
    public static ItemData[] tables = new ItemData[]{
        new ItemDataA(), new ItemDataB(), new MotionTableD(), new ParticleSetupE(), new ModelData(), new ToneProfileB()
    };

    @Override
    public final ItemData[] getProfiles() {
        return tables;
    }
}
