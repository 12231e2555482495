/**
 * @brief Provides a set of profiles.
 */
public interface FormationSource {
    /**
     * Returns the profiles.
     */
    ItemData[] getProfiles();
}
