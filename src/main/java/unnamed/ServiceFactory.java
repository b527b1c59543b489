/*
 * Dagger factory that builds a SingleProvider from a ServiceModule. Each get call fetches the
 * ApplicationToolbarViewModel from its provider again and calls provideService again, with nothing
 * cached here. NullChecks rejects a null result from the module.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceFactory implements Factory2 {
    public final Provider<ApplicationToolbarViewModel> provider;
    public final ServiceModule module;

    public ServiceFactory(ServiceModule module, Provider<ApplicationToolbarViewModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(ServiceModule module, Provider<ApplicationToolbarViewModel> provider) {
        return new ServiceFactory(module, provider);
    }

    public static SingleProvider provideService(ServiceModule instance, ApplicationToolbarViewModel applicationToolbarViewModel) {
        return (SingleProvider) NullChecks.requireNonNullResult(instance.provideService(applicationToolbarViewModel));
    }

    @Override
    public SingleProvider get() {
        return provideService(this.module, this.provider.get());
    }
}
