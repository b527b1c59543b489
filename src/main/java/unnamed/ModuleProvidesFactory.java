/*
 * Supplies a CacheStore from a CacheModule: get delegates to the static provideValue, which passes
 * the module's result through Preconditions3.checkNotNull before returning it.
 */
package unnamed;

public final class ModuleProvidesFactory
  implements Factory2
{
  public final CacheModule module;
  
  public ModuleProvidesFactory(CacheModule module)
  {
    this.module = module;
  }
  
  public static ModuleProvidesFactory create(CacheModule module)
  {
    return new ModuleProvidesFactory(module);
  }
  
  public static CacheStore provideValue(CacheModule module)
  {
    return Preconditions3.checkNotNull(module.provideCacheStore());
  }
  
  @Override
  public CacheStore get()
  {
    return provideValue(module);
  }
}
