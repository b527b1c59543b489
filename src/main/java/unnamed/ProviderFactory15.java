/*
 * Provider that takes an AppComponent3 from its provider on each get and asks the module to create
 * a ProvidedComponent from it. The result passes through Preconditions3.checkNotNull and a cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory15
    implements Factory2 {
  public final AppComponentModule module;
  public final Provider provider;

  public ProviderFactory15(AppComponentModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProviderFactory15 create(AppComponentModule module, Provider provider) {
    return new ProviderFactory15(module, provider);
  }

  public static ProvidedComponent provideComponent(AppComponentModule module, AppComponent3 appComponent) {
    return (ProvidedComponent)Preconditions3.checkNotNull(module.createComponent(appComponent));
  }

  @Override
  public ProvidedComponent get() {
    return provideComponent(module, (AppComponent3)provider.get());
  }
}
