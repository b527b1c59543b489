/*
 * Builds the Observable from BrowseLandingFeedFactory.observeFeed, resolving a ComponentSource and
 * ScreenArguments from two providers. Nothing is cached, so each get() asks both providers again
 * and makes a new observeFeed call.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ProvideObservableFactory implements Factory2<Observable> {
  public final BrowseLandingFeedFactory module;

  public final Provider componentSourceProvider;

  public final Provider screenArgumentsProvider;

  public ProvideObservableFactory(BrowseLandingFeedFactory module, Provider componentSourceProvider,
      Provider screenArgumentsProvider) {
    this.module = module;
    this.componentSourceProvider = componentSourceProvider;
    this.screenArgumentsProvider = screenArgumentsProvider;
  }

  @Override
  public Observable get() {
    // The providers are raw, so their values are cast here; a provider returning the wrong type
    // fails with ClassCastException.
    return provideObservable(module, (ComponentSource) componentSourceProvider.get(), (ScreenArguments) screenArgumentsProvider.get());
  }

  public static ProvideObservableFactory create(BrowseLandingFeedFactory module,
      Provider componentSourceProvider, Provider screenArgumentsProvider) {
    return new ProvideObservableFactory(module, componentSourceProvider, screenArgumentsProvider);
  }

  public static Observable provideObservable(BrowseLandingFeedFactory module,
      ComponentSource componentSource, ScreenArguments screenArguments) {
    return Preconditions3.checkNotNull(module.observeFeed(componentSource, screenArguments));
  }
}
