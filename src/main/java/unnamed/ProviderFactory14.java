/*
 * Provides FeedArgs by reading a NewsFeedState from keyProvider on each get and passing it to the
 * module's provideFeedArgs.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory14 implements Factory2 {
    public final ModuleProvider5 source;
    public final Provider keyProvider;

    public ProviderFactory14(ModuleProvider5 source, Provider providerA) {
        this.source = source;
        this.keyProvider = providerA;
    }

    public static ProviderFactory14 create(ModuleProvider5 moduleProvider5, Provider providerA) {
        return new ProviderFactory14(moduleProvider5, providerA);
    }

    public static FeedArgs provide(ModuleProvider5 moduleProvider5, NewsFeedState newsFeedState) {
        // checkNotNull rejects a null result, so provide never returns null; the cast requires the
        // module to return a FeedArgs.
        FeedArgs feedArgs = (FeedArgs) Preconditions3.checkNotNull(moduleProvider5.provideFeedArgs(newsFeedState));
        return feedArgs;
    }

    @Override
    public FeedArgs get() {
        return provide(this.source, (NewsFeedState) this.keyProvider.get());
    }
}
