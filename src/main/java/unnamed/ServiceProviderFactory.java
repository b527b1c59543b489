/*
 * Dagger-style factory that produces the session listener from a module, a dependencies provider
 * and a handler chain provider. Each call to get pulls fresh values from both providers and hands
 * them to provideSession. provideSession asks the module to create the session and passes the
 * result through Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceProviderFactory implements Factory2 {
   public final RequestSource module;
   public final Provider sessionProvider;
   public final Provider handlerChainProvider;

   public ServiceProviderFactory(RequestSource module, Provider sessionProvider, Provider handlerChainProvider) {
      this.module = module;
      this.sessionProvider = sessionProvider;
      this.handlerChainProvider = handlerChainProvider;
   }

   public static ServiceProviderFactory create(RequestSource module, Provider sessionProvider, Provider handlerChainProvider) {
      return new ServiceProviderFactory(module, sessionProvider, handlerChainProvider);
   }

   public static EventListener4 provideSession(RequestSource module, SessionDependencies dependencies, UriHandlerChain handlerChain) {
      return Preconditions3.checkNotNull(module.createSession(dependencies, handlerChain));
   }

   @Override
   public EventListener4 get() {
      // The casts assume the providers yield SessionDependencies and UriHandlerChain; a provider
      // yielding another type fails here with ClassCastException.
      return provideSession(module, (SessionDependencies) sessionProvider.get(), (UriHandlerChain) handlerChainProvider.get());
   }
}
