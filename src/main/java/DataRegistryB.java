/**
 * Serves nine profile objects from a public static array filled when the class loads. getProfiles
 * hands back that same array, so any edit to it reaches every caller.
 */
public final class DataRegistryB implements FormationSource {

  public static ItemData[] entries = new ItemData[] { new SoldierProfile(), new ModelTable(), new ProjectileProfile(), new ItemDataI(), new ToneProfileG(), new EffectProfileA(), new ItemDataL(), new ItemDataM(), new ItemDataN()};

  @Override
  public final ItemData[] getProfiles() {
    return entries;
  }

}
