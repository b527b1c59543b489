/*
 * Provides the application scope to the dependency graph. get reads the Application from the held
 * provider and passes it, with the module, to provideApplicationScope, which asks the module to
 * build the scope and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ApplicationScopeFactory implements Factory2 {
    public final Provider applicationProvider;
    public final AppModule module;

    public ApplicationScopeFactory(AppModule module, Provider provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    public static ApplicationScopeFactory create(AppModule module, Provider provider) {
        return new ApplicationScopeFactory(module, provider);
    }

    public static ApplicationScope provideApplicationScope(AppModule module, Application application) {
        return (ApplicationScope) Preconditions3.checkNotNull(module.createScope(application));
    }

    @Override
    public ApplicationScope get() {
        // The provider is raw, so its value is cast to Application here, and a provider holding
        // any other type fails at this cast.
        return provideApplicationScope(this.module, (Application) applicationProvider.get());
    }
}
