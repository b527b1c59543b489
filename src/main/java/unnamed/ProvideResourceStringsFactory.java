/*
 * Supplies ResourceStrings by asking an ApplicationModule to build them from the Application that
 * its provider returns. Each get() call resolves the Application again and calls the module again.
 * provideResourceStrings rejects a null result through checkNotNullFromProvides.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ProvideResourceStringsFactory implements ValueFactory {
    public final Provider<Application> applicationProvider;
    public final ApplicationModule module;

    public static ProvideResourceStringsFactory create(ApplicationModule module2, Provider<Application> provider) {
        return new ProvideResourceStringsFactory(module2, provider);
    }

    public static ResourceStrings provideResourceStrings(ApplicationModule instance, Application application) {
        return (ResourceStrings) Preconditions3.checkNotNullFromProvides(instance.provideResources(application));
    }

    public ProvideResourceStringsFactory(ApplicationModule module2, Provider<Application> provider) {
        this.module = module2;
        this.applicationProvider = provider;
    }

    /**
     * The factory keeps no result of its own between calls.
     */
    @Override
    public ResourceStrings get() {
        return provideResourceStrings(this.module, (Application) this.applicationProvider.get());
    }
}
