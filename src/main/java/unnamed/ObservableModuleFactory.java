/*
 * Factory that gets an EventBus from its provider on each get and hands it to the module's
 * provideObservable, returning the resulting Observable. The static create and provideObservable
 * methods expose construction and provision without an existing factory.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableModuleFactory implements Factory2 {
  public final ServiceProvidersModule module;
  public final Provider<EventBus> provider;

  public ObservableModuleFactory(final ServiceProvidersModule module,
                                  final Provider<EventBus> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ObservableModuleFactory create(final ServiceProvidersModule module,
                                                final Provider<EventBus> provider) {
    return new ObservableModuleFactory(module, provider);
  }

  public static Observable provideObservable(final ServiceProvidersModule module,
                                                           final EventBus eventBus) {
    return (Observable) Preconditions3.checkNotNull(module.provideObservable(eventBus));
  }

  @Override
  public Observable get() {
    // A fresh EventBus lookup happens on every call.
    return provideObservable(module, provider.get());
  }
}
