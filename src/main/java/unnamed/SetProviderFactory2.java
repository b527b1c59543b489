/*
 * Dagger-style factory that builds a Set by handing the FeedRepository2 from clientProvider to the
 * module's collectPendingEvents and checking the result is not null. get resolves the provider on
 * every call, while create and provideSet are static entry points.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.Set;

public final class SetProviderFactory2 implements Factory2 {
  public final WatchSubcomponentFactory module;

  public final Provider clientProvider;

  public SetProviderFactory2(WatchSubcomponentFactory module, Provider clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Set get() {
    return provideSet(module, (FeedRepository2) clientProvider.get());
  }

  public static SetProviderFactory2 create(WatchSubcomponentFactory module, Provider clientProvider) {
    return new SetProviderFactory2(module, clientProvider);
  }

  public static Set provideSet(WatchSubcomponentFactory instance, FeedRepository2 client) {
    return (Set) Preconditions3.checkNotNullFromProvides(instance.collectPendingEvents(client));
  }
}
