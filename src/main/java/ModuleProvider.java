/**
 * Returns the shared public modules array itself, so changing modules changes what every provider
 * returns.
 */
public final class ModuleProvider implements FormationSource {

    public static ItemData[] modules = new ItemData[]{new SoldierProfile()};

    public final ItemData[] getProfiles() {
        return modules;
    }
}
