package unnamed;

import android.os.Bundle;

/**
 * Forwards each Bundle it receives, unchanged, to the BundleSink given at construction.
 */
public final class SinkBundleListener extends AbstractBundleListener {
    public final BundleSink sink;

    public SinkBundleListener(CastApiClient castApiClient, BundleSink bundleSink) {
        this.sink = bundleSink;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        this.sink.accept(bundle);
    }
}
