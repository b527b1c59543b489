/*
 * Provision factory that, on each get, reads a PlayerPresenter from sessionProvider, gives it to
 * the module's providePassthrough and returns the LoadListener after Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class SettingsProvisionFactory implements Factory2 {
   public final Provider<PlayerPresenter> sessionProvider;
   public final PlayerModule3 module;

   public SettingsProvisionFactory(PlayerModule3 module, Provider<PlayerPresenter> sessionProvider) {
      this.module = module;
      this.sessionProvider = sessionProvider;
   }

   public static SettingsProvisionFactory create(PlayerModule3 module, Provider<PlayerPresenter> sessionProvider) {
      return new SettingsProvisionFactory(module, sessionProvider);
   }

   public static LoadListener provideSettings(PlayerModule3 module, PlayerPresenter presenter) {
      return (LoadListener)Preconditions3.checkNotNull(module.providePassthrough(presenter));
   }

   @Override
   public LoadListener get() {
      // The provider is asked on every get, so the presenter is whatever it yields at that moment.
      return provideSettings(this.module, (PlayerPresenter)this.sessionProvider.get());
   }
}
