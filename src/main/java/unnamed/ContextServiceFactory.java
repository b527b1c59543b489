/*
 * Builds a new ContextService on each get() call from the static default callback registry and the
 * current context, config snapshot and token read from the providers.
 */
package unnamed;

import dagger.internal.Preconditions;
import android.content.Context;

public final class ContextServiceFactory implements KeySetProvider {
   public final Provider2 configProvider;
   public final Provider2 contextProvider;
   public final Provider2 executor;
   public final Provider2 tokenProvider;

   public ContextServiceFactory(Provider2 executor, Provider2 contextProvider, Provider2 configProvider, Provider2 tokenProvider) {
      this.executor = executor;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.tokenProvider = tokenProvider;
   }

   @Override
   public final ContextService get() {
      CallbackRegistry registry = Defaults2.callbackRegistry;
      // Dagger's check throws if the default registry is null, rather than passing null on.
      Preconditions.checkNotNullFromProvides(registry);
      // Each provider is cast to a concrete provider type, so a provider of another type fails
      // with ClassCastException.
      Context context = ((ContextHolder2)this.contextProvider).getContext();
      ConfigSnapshot config = ((ConfigProvider3)this.configProvider).getConfig();
      String token = ((TokenProvider)this.tokenProvider).get();
      return new ContextService(registry, context, config, token);
   }
}
