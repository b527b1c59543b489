/*
 * Builds a new SegmentSourceClient on each provide() call, from three providers asked for a
 * Context, an Executor and an AbstractSegmentSource.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SegmentSourceClientFactory implements KeySetProvider {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 segmentSourceProvider;

    public SegmentSourceClientFactory(Provider2 contextProvider, Provider2 executorProvider, Provider2 segmentSourceProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.segmentSourceProvider = segmentSourceProvider;
    }

    @Override // unnamed.KeySetProvider
    public final Object provide() {
        // Providers are called in the order context, executor, segment source. Each result is
        // cast, so a provider of the wrong type fails here with ClassCastException.
        return new SegmentSourceClient((Context) this.contextProvider.provide(), (Executor) this.executorProvider.provide(), (AbstractSegmentSource) this.segmentSourceProvider.provide());
    }
}
