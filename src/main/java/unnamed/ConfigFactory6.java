/*
 * Injection factory that builds a spinner view state from the module, using an id taken from the
 * provider, and rejects a null state.
 */
package unnamed;

import dagger.internal.Provider;

public final class ConfigFactory6 implements Factory2 {
   public final SplashActivityHelper module;
   public final Provider idProvider;

   public ConfigFactory6(SplashActivityHelper module, Provider idProvider) {
      this.module = module;
      this.idProvider = idProvider;
   }

   public static ConfigFactory6 create(SplashActivityHelper module, Provider idProvider) {
      return new ConfigFactory6(module, idProvider);
   }

   public static BootstrapViewState provideConfig(SplashActivityHelper module, String id) {
      return Preconditions3.checkNotNull(module.createSpinnerState(id));
   }

   @Override
   public BootstrapViewState get() {
      // The id provider is read again on every get call, so each state uses the id returned at
      // that moment.
      return provideConfig(this.module, (String)this.idProvider.get());
   }
}
