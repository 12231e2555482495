/**
 * Hands out one shared static array holding a single SoldierProfile.
 */
public final class ModelSetProvider implements FormationSource {

public static ItemData[] models = {
new SoldierProfile(),
};

public final ItemData[] getProfiles() { return models; }

}
