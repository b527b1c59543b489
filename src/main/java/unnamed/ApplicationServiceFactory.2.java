/*
 * Builds an AutoPlaySettingsRepository for dependency injection by taking an Application from its
 * provider and handing it to the ScreenModule's provideLocalStore. Both get and the static
 * provideApplicationService pass the result through Preconditions3.checkNotNull and then cast it.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationServiceFactory implements Factory2 {
    public final ScreenModule module;
    public final Provider applicationProvider;

    public ApplicationServiceFactory(ScreenModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(ScreenModule screenModule, Provider provider) {
        return new ApplicationServiceFactory(screenModule, provider);
    }

    public static AutoPlaySettingsRepository provideApplicationService(ScreenModule screenModule, Application application) {
        return (AutoPlaySettingsRepository) Preconditions3.checkNotNull(screenModule.provideLocalStore(application));
    }

    @Override
    public AutoPlaySettingsRepository get() {
        // Each call fetches the Application from the provider again and asks the module for a
        // store, so this factory caches nothing.
        return provideApplicationService(module, (Application) applicationProvider.get());
    }
}
