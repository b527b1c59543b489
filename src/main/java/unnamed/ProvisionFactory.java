/*
 * Factory that produces a Courier by taking one from the delegate provider and passing it through
 * module.provide. The result then goes through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvisionFactory implements Factory2 {

  public final BundleSource module;
  public final Provider delegateProvider;

  public ProvisionFactory(BundleSource module, Provider delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static ProvisionFactory create(BundleSource module, Provider delegateProvider) {
    return new ProvisionFactory(module, delegateProvider);
  }

  /**
   * get calls this with the Courier it fetched from delegateProvider, and the static form lets
   * callers reuse it without a factory instance.
   */
  public static Courier provideInstance(BundleSource module, Courier courier) {
    return Preconditions3.checkNotNull(module.provide(courier));
  }

  @Override
  public Courier get() {
    return provideInstance(module, (Courier) delegateProvider.get());
  }

}
