/*
 * Declares one provider call that builds a component layout map from the application, a client
 * provider, a cache store and an image id resolver.
 */
package unnamed;

import android.app.Application;

/**
 * The module ProvidedHandlerFactory calls: provideComponentLayoutMap.
 */
public interface HandlerModule {
    ComponentCatalog.ComponentLayoutMap provideComponentLayoutMap(Application application, javax.inject.Provider clientProvider, CacheStore cacheStore, ImageIdResolver resolver);
}
