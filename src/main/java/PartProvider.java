/**
 * @brief Provides the open space piece of the second stage of mission 1.
 */
public final class PartProvider implements FormationSource {

    /**
     * One profile, in the shared array that getProfiles returns.
     */
    public static ItemData[] profiles = new ItemData[]{new SoldierProfile()};

    public final ItemData[] getProfiles() {
        return profiles;
    }
}
