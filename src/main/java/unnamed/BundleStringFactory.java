/*
 * Dagger-style factory that reads a String from the Bundle supplied by its provider through
 * BundleModule.readString and passes the result through Preconditions3.checkNotNull.
 */
package unnamed;

import android.os.Bundle;

import dagger.internal.Provider;

public final class BundleStringFactory implements Factory2 {
    public final BundleModule module;
    public final Provider bundleProvider;

    public BundleStringFactory(BundleModule module, Provider bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static BundleStringFactory create(BundleModule module, Provider bundleProvider) {
        return new BundleStringFactory(module, bundleProvider);
    }

    /**
     * Static, so it can be called with an explicit module and Bundle; get() supplies the stored
     * module and the provider's value cast to Bundle.
     */
    public static String provideString(BundleModule module, Bundle bundle) {
        String value = module.readString(bundle);
        return Preconditions3.checkNotNull(value);
    }

    @Override
    public String get() {
        return provideString(module, (Bundle) bundleProvider.get());
    }
}
