/**
 * Serves five profile objects, built once into a public static array. getProfiles returns that
 * array itself rather than a copy, so any write to it is seen by every caller.
 */
public final class DataRegistryA implements FormationSource {

  public static ItemData[] entries = new ItemData[] { new ItemDataA(), new ItemDataB(), new ModelData(), new ToneProfileB(), new ItemDataE()};

  @Override
  public final ItemData[] getProfiles() {
    return entries;
  }

}
