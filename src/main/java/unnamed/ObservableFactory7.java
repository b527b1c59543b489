/*
 * Builds an Observable through FilterMenuModule2.provideSearchEvents, taking the EventBus from an
 * injected provider on each get call. The result passes Preconditions3.checkNotNull before the
 * cast, and nothing is cached. The static create and provideObservable let callers build the
 * factory or call the module directly.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory7 implements Factory2 {
    public final FilterMenuModule2 module;

    public final Provider<EventBus> eventBusProvider;

    public ObservableFactory7(FilterMenuModule2 module, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
    }

    public static ObservableFactory7 create(FilterMenuModule2 module, Provider<EventBus> eventBusProvider) {
        return new ObservableFactory7(module, eventBusProvider);
    }

    public static Observable provideObservable(FilterMenuModule2 instance, EventBus eventBus) {
        return (Observable) Preconditions3.checkNotNull(instance.provideSearchEvents(eventBus));
    }

    @Override
    public Observable get() {
        return provideObservable(module, eventBusProvider.get());
    }
}
