/*
 * Factory that passes the Lifecycle from its provider through PlayerModule2.provideLifecycle and
 * null-checks the result with Preconditions3.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Provider;

public final class LifecycleProviderFactory implements Factory2 {
    public final PlayerModule2 module;
    public final Provider provider;

    public LifecycleProviderFactory(PlayerModule2 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LifecycleProviderFactory create(PlayerModule2 module, Provider provider) {
        return new LifecycleProviderFactory(module, provider);
    }

    /**
     * Static, so it can be called with an explicit module and Lifecycle. get() uses the stored
     * module and casts the provider's value to Lifecycle, which throws ClassCastException for any
     * other type.
     */
    public static Lifecycle provideLifecycle(PlayerModule2 module, Lifecycle owner) {
        Lifecycle provided = module.provideLifecycle(owner);
        return (Lifecycle) Preconditions3.checkNotNull(provided);
    }

    @Override
    public Lifecycle get() {
        return provideLifecycle(module, (Lifecycle) provider.get());
    }
}
