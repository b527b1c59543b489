/*
 * Dependency-injection factory that builds a FeedDataSource from a config and a boolean flag. It
 * reads both from providers on every get() and passes them to the module's createStateHolder.
 */
package unnamed;

import dagger.internal.Provider;

public final class PlaybackStreamFactory implements Factory2 {
    public final PlaybackModule module;
    public final Provider configProvider;
    public final Provider flagProvider;

    public PlaybackStreamFactory(PlaybackModule module, Provider configProvider, Provider flagProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.flagProvider = flagProvider;
    }

    public static PlaybackStreamFactory create(PlaybackModule module, Provider configProvider, Provider flagProvider) {
        return new PlaybackStreamFactory(module, configProvider, flagProvider);
    }

    public static FeedDataSource provideStream(PlaybackModule module, ResourceStrings config, boolean isVideoSwipePlayback) {
        // The module's result goes through Preconditions3.checkNotNull and is then cast to
        // FeedDataSource.
        return (FeedDataSource) Preconditions3.checkNotNull(module.createStateHolder(config, isVideoSwipePlayback));
    }

    @Override
    public FeedDataSource get() {
        // The flag is unboxed from Boolean, so a null from flagProvider throws
        // NullPointerException.
        return provideStream(module, (ResourceStrings) configProvider.get(), (Boolean) flagProvider.get());
    }
}
