/*
 * Supplies a ConfigurationProvider2 by calling the held UiFactory's provideConfiguration on every
 * get. of is the static creator, and each result passes through checkNotNullFromProvides.
 */
package unnamed;

public final class ServiceProvider2 implements Factory2 {
  public final UiFactory module;

  public ServiceProvider2(UiFactory module) {
    this.module = module;
  }

  @Override
  public ConfigurationProvider2 get() {
    return provideService(module);
  }

  public static ServiceProvider2 of(UiFactory module) {
    return new ServiceProvider2(module);
  }

  public static ConfigurationProvider2 provideService(UiFactory instance) {
    return (ConfigurationProvider2) Preconditions3.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
