/*
 * Supplies a PreferenceStore by handing an Application to KillSwitchModule.createKillSwitchStore
 * and passing the result through Preconditions3.checkNotNullFromProvides. get() resolves the
 * Application from the provider, then delegates to the static provideService, so both paths
 * produce the store the same way.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationServiceFactory2 implements Factory2<PreferenceStore> {
   public final KillSwitchModule module;
   public final Provider<Application> applicationProvider;

   public ApplicationServiceFactory2(KillSwitchModule module, Provider<Application> applicationProvider) {
      super();
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   /**
    * Stores both arguments without calling the provider, so the Application is first fetched in
    * get().
    */
   public static ApplicationServiceFactory2 create(KillSwitchModule module, Provider<Application> applicationProvider) {
      return new ApplicationServiceFactory2(module, applicationProvider);
   }

   public static PreferenceStore provideService(KillSwitchModule module, Application application) {
      PreferenceStore store = Preconditions3.checkNotNullFromProvides(module.createKillSwitchStore(application));
      return store;
   }

   @Override
   public PreferenceStore get() {
      // Nothing here caches the store, so every get() repeats both the provider call and the
      // module call.
      return provideService(this.module, this.applicationProvider.get());
   }
}
