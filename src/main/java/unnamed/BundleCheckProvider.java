/*
 * Factory whose get pulls a Bundle from its provider on every call and returns whether
 * SearchEntityModule.isTopic accepts it. checkBundle holds the same test for use without an
 * instance.
 */
package unnamed;

import android.os.Bundle;

import dagger.internal.Provider;

public final class BundleCheckProvider implements Factory2 {
    public final SearchEntityModule validator;
    public final Provider bundleProvider;

    public BundleCheckProvider(SearchEntityModule searchEntityModule, Provider provider) {
        this.validator = searchEntityModule;
        this.bundleProvider = provider;
    }

    public static BundleCheckProvider create(SearchEntityModule searchEntityModule, Provider provider) {
        return new BundleCheckProvider(searchEntityModule, provider);
    }

    public static boolean checkBundle(SearchEntityModule searchEntityModule, Bundle bundle) {
        return searchEntityModule.isTopic(bundle);
    }

    @Override
    public Boolean get() {
        // The provider must yield a Bundle, or the cast throws.
        return checkBundle(this.validator, (Bundle) this.bundleProvider.get());
    }
}
