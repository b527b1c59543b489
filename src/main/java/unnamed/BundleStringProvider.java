/*
 * Provides a String taken from an Android Bundle. Each get() pulls a fresh Bundle from the
 * injected provider and hands it to the BundleSource, whose extractString decides the result.
 */
package unnamed;

import android.os.Bundle;

import dagger.internal.Provider;

public final class BundleStringProvider implements Factory2 {
    public final BundleSource source;
    public final Provider bundleProvider;

    public BundleStringProvider(BundleSource source, Provider bundle) {
        this.source = source;
        this.bundleProvider = bundle;
    }

    public static BundleStringProvider create(BundleSource bundleSource, Provider provider) {
        return new BundleStringProvider(bundleSource, provider);
    }

    /**
     * Works without an instance, and get() routes through it, so both paths share one extraction
     * step.
     */
    public static String readString(BundleSource source, Bundle bundle) {
        return source.extractString(bundle);
    }

    @Override
    public String get() {
        BundleSource bundleSource = this.source;
        return readString(bundleSource, (Bundle) this.bundleProvider.get());
    }
}
