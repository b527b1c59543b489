/*
 * A factory that produces an Observable. get resolves the EventBus provider on each call, and
 * provideObservable passes it to the module's createObservable, checking the result with
 * Preconditions3.checkNotNull. create and the constructor only store the module and provider.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableProviderFactory2 implements Factory2 {

    public final Provider dependency;
    public final ObservableModule module;

    public ObservableProviderFactory2(ObservableModule observableModule, Provider eventBus) {
        this.module = observableModule;
        this.dependency = eventBus;
    }

    public static ObservableProviderFactory2 create(ObservableModule observableModule, Provider eventBus) {
        return new ObservableProviderFactory2(observableModule, eventBus);
    }

    public static Observable provideObservable(ObservableModule observableModule, EventBus eventBus) {
        Observable observable = observableModule.createObservable(eventBus);
        Preconditions3.checkNotNull(observable);
        return observable;
    }

    @Override
    public Observable get() {
        EventBus eventBus = (EventBus) this.dependency.get();
        return provideObservable(this.module, eventBus);
    }
}
