/*
 * Dagger-style factory that builds ClientDependencies on demand. Each get call pulls a fresh
 * builder, an enabled flag and an AppComponent3 from its three providers and hands them to the
 * module's provideClientDependencies. The static provideAdapter lets callers use the same path
 * without a factory instance, and rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class AdapterProvider implements Factory2 {
    public final ModuleHolder2 module;
    public final Provider enabledProvider;
    public final Provider contextProvider;
    public final Provider requestProvider;

    public AdapterProvider(ModuleHolder2 moduleHolder2, Provider provider, Provider provider2, Provider provider3) {
        this.module = moduleHolder2;
        // The constructor's second argument becomes requestProvider and the third becomes
        // enabledProvider, so argument order differs from field order; create must keep passing
        // them in this order.
        this.requestProvider = provider;
        this.enabledProvider = provider2;
        this.contextProvider = provider3;
    }

    public static AdapterProvider create(ModuleHolder2 moduleHolder2, Provider provider, Provider provider2, Provider provider3) {
        return new AdapterProvider(moduleHolder2, provider, provider2, provider3);
    }

    public static ClientDependencies provideAdapter(ModuleHolder2 moduleHolder2, DefaultFeatureContext.Builder builder, boolean z, AppComponent3 appComponent3) {
        return (ClientDependencies) Preconditions3.checkNotNull(moduleHolder2.provideClientDependencies(builder, z, appComponent3));
    }

    @Override
    public ClientDependencies get() {
        // The enabled provider must yield a Boolean; a null value would throw NullPointerException
        // during unboxing.
        return provideAdapter(this.module, (DefaultFeatureContext.Builder) this.requestProvider.get(), ((Boolean) this.enabledProvider.get()).booleanValue(), (AppComponent3) this.contextProvider.get());
    }
}
