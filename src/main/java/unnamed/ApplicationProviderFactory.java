/*
 * Dagger-style factory for ApplicationResult: get fetches the Application from its provider and
 * passes it to the module's provideApplicationResult, and the result goes through
 * Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationProviderFactory implements Factory2 {
    public final Provider applicationProvider;
    public final ApplicationModule module;

    public ApplicationProviderFactory(ApplicationModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationProviderFactory create(ApplicationModule module, Provider applicationProvider) {
        return new ApplicationProviderFactory(module, applicationProvider);
    }

    @Override
    public ApplicationResult get() {
        // The provider is queried on every call and the result is not cached here.
        ApplicationResult application = provideApplicationResult(this.module, (Application) this.applicationProvider.get());
        return application;
    }

    /**
     * Static form, so generated components can call the module without building a factory.
     */
    public static ApplicationResult provideApplicationResult(ApplicationModule module, Application application) {
        ApplicationResult result = (ApplicationResult) Preconditions3.checkNotNullFromProvides(module.provideApplicationResult(application));
        return result;
    }
}
