/*
 * Dagger-style factory that produces an Observable from a NetworkRepository, reading a
 * FeedRepository2 and a FeedArgs from its two providers on every get call. The static
 * provideObservable does the actual work, so it can also be called directly without building a
 * factory instance.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableFactory11 implements Factory2 {
    public final NetworkRepository repository;
    public final Provider configProvider;
    public final Provider schedulerProvider;

    public ObservableFactory11(NetworkRepository repository, Provider configProvider, Provider schedulerProvider) {
        this.repository = repository;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Only wraps the constructor; neither provider is read until get is called.
     */
    public static ObservableFactory11 create(NetworkRepository repository, Provider configProvider, Provider schedulerProvider) {
        return new ObservableFactory11(repository, configProvider, schedulerProvider);
    }

    public static Observable provideObservable(NetworkRepository repository, FeedRepository2 feedRepository, FeedArgs feedArgs) {
        // The repository's result passes through Preconditions3.checkNotNull before being cast to
        // Observable.
        return (Observable) Preconditions3.checkNotNull(repository.createObservable(feedRepository, feedArgs));
    }

    @Override
    public Observable get() {
        // configProvider is cast to FeedRepository2 and schedulerProvider to FeedArgs; a provider
        // yielding any other type throws ClassCastException here.
        return provideObservable(this.repository, (FeedRepository2) this.configProvider.get(), (FeedArgs) this.schedulerProvider.get());
    }
}
