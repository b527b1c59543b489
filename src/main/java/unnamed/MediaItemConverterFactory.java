/*
 * Provider for a MediaItemConverter. get reads a MediaDataSource from contextProvider and passes
 * it with the module to provideClient. provideClient builds the converter with
 * module.createNetworkFactory and passes it through checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;

/**
 * Factory for providing the media item converter
 */
public final class MediaItemConverterFactory implements Factory2 {
    public final AppDependenciesModule module;
    /**
     * Read again on every get call; its value must be a MediaDataSource, or the cast in get throws
     * ClassCastException.
     */
    public final Provider contextProvider;

    public MediaItemConverterFactory(
        AppDependenciesModule module,
        Provider contextProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Creates a new MediaItemConverterFactory instance
     */
    public static MediaItemConverterFactory create(
        AppDependenciesModule module,
        Provider contextProvider
    ) {
        return new MediaItemConverterFactory(module, contextProvider);
    }

    /**
     * Provides a media item converter
     */
    public static MediaItemConverter provideClient(
        AppDependenciesModule module,
        MediaDataSource sessionComponent
    ) {
        MediaItemConverter client = module.createNetworkFactory(sessionComponent);
        // The module's result passes through checkNotNullFromProvides before it is cast and
        // returned.
        return (MediaItemConverter) Preconditions3.checkNotNullFromProvides(client);
    }

    @Override
    public MediaItemConverter get() {
        MediaDataSource session = (MediaDataSource) this.contextProvider.get();
        return provideClient(module, session);
    }
}
