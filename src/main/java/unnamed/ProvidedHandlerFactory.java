/*
 * Dagger-style factory for a ComponentLayoutMap. Each get() takes the application, cache store and
 * image resolver from their providers and calls the module, with no caching here. The client
 * provider itself is passed on, not its value, so the module decides when and whether the client
 * is created.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Provider;

public final class ProvidedHandlerFactory implements Factory2 {
   public final HandlerModule module;
   public final Provider applicationProvider;
   public final Provider clientProvider;
   /**
    * Despite its name, get() reads a CacheStore from this provider.
    */
   public final Provider configProvider;
   /**
    * Despite its name, get() reads an ImageIdResolver from this provider.
    */
   public final Provider loggerProvider;

   public ProvidedHandlerFactory(HandlerModule module, Provider applicationProvider, Provider clientProvider, Provider configProvider, Provider loggerProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.clientProvider = clientProvider;
      this.configProvider = configProvider;
      this.loggerProvider = loggerProvider;
   }

   public static ProvidedHandlerFactory create(HandlerModule module, Provider applicationProvider, Provider clientProvider, Provider configProvider, Provider loggerProvider) {
      return new ProvidedHandlerFactory(module, applicationProvider, clientProvider, configProvider, loggerProvider);
   }

   public static ComponentCatalog.ComponentLayoutMap provideHandler(HandlerModule module, Application application, javax.inject.Provider clientProvider, CacheStore cacheStore, ImageIdResolver resolver) {
      // The module's result is passed through Preconditions3.checkNotNull before it is returned.
      return Preconditions3.checkNotNull(module.provideComponentLayoutMap(application, clientProvider, cacheStore, resolver));
   }

   @Override
   public ComponentCatalog.ComponentLayoutMap get() {
      // The casts fail with ClassCastException if a provider yields a different type.
      return provideHandler(this.module, (Application)this.applicationProvider.get(), this.clientProvider, (CacheStore)this.configProvider.get(), (ImageIdResolver)this.loggerProvider.get());
   }
}
