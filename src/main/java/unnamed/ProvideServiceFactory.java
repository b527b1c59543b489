/*
 * Factory that, on each get, takes ResourceStrings from its provider and has the LifecycleModule
 * create a ServiceInstance, passing it through Preconditions3.checkNotNull. create and the
 * constructor are interchangeable, and provideService lets callers skip the provider.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvideServiceFactory implements Factory2 {
    public final Provider inputProvider;
    public final LifecycleModule module;

    public ProvideServiceFactory(LifecycleModule $this, Provider provider) {
        this.module = $this;
        this.inputProvider = provider;
    }

    @Override
    public ServiceInstance get() {
        return provideService(module, (ResourceStrings) inputProvider.get());
    }

    public static ProvideServiceFactory create(LifecycleModule $this, Provider provider) {
        return new ProvideServiceFactory($this, provider);
    }

    public static ServiceInstance provideService(LifecycleModule $this, ResourceStrings provider3) {
        return Preconditions3.checkNotNull($this.createService(provider3));
    }
}
