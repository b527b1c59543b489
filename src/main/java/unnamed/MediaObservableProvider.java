/*
 * Factory that supplies an RxJava Observable by taking the engine from the provider on each get
 * and passing it to the mapper's mapEvents. The static provideObservable does the work for get and
 * for direct callers, and passes the mapper's result through Preconditions3.checkNotNull before
 * returning it.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class MediaObservableProvider implements Factory2 {

    public final PlayerEventMapper module;

    public final Provider mediaEngineProvider;

    public MediaObservableProvider(
            final PlayerEventMapper module,
            final Provider mediaEngineProvider
    ) {
        this.module = module;
        this.mediaEngineProvider = mediaEngineProvider;
    }

    public static MediaObservableProvider create(
            final PlayerEventMapper module,
            final Provider mediaEngineProvider
    ) {
        return new MediaObservableProvider(module, mediaEngineProvider);
    }

    public static Observable provideObservable(
            final PlayerEventMapper module,
            final MediaEngine engine
    ) {
        return (Observable) Preconditions3.checkNotNull(module.mapEvents(engine));
    }

    @Override
    public Observable get() {
        return provideObservable(module, (MediaEngine) mediaEngineProvider.get());
    }
}
