/*
 * A factory that supplies the status Observable of a LocationSettingsDelegate. It takes an
 * EventBus from its provider and passes it to observeStatus on each get call. create and the
 * constructor only store the two arguments.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory2 implements Factory2 {
  public final LocationSettingsDelegate module;

  public final Provider<EventBus> argumentProvider;

  public ObservableFactory2(LocationSettingsDelegate module, Provider<EventBus> argumentProvider) {
    this.module = module;
    this.argumentProvider = argumentProvider;
  }

  @Override
  public Observable get() {
    // The provider and observeStatus are both called again on every get, so each call can give a
    // different Observable.
    return provideObservable(module, argumentProvider.get());
  }

  public static Observable provideObservable(LocationSettingsDelegate instance, EventBus eventBus) {
    return (Observable) Preconditions3.checkNotNull(instance.observeStatus(eventBus));
  }

  public static ObservableFactory2 create(
      LocationSettingsDelegate module, Provider<EventBus> argumentProvider) {
    return new ObservableFactory2(module, argumentProvider);
  }
}
