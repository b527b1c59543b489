/*
 * Dagger-style factory that supplies a presenter by asking the module for its video host. The app
 * component for that call is pulled from the provider on each get.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceProviderFactory4 implements Factory2 {
    public final HomeFeedDependenciesModule repository;
    public final Provider provider;

    public ServiceProviderFactory4(HomeFeedDependenciesModule repository, Provider provider) {
        this.repository = repository;
        this.provider = provider;
    }

    public static ServiceProviderFactory4 create(HomeFeedDependenciesModule repository, Provider provider) {
        return new ServiceProviderFactory4(repository, provider);
    }

    public static Presenter provide(HomeFeedDependenciesModule repository, AppComponent3 appComponent) {
        // The static form lets callers obtain the presenter directly without building a factory
        // instance.
        return Preconditions3.checkNotNull(repository.getVideoHost(appComponent));
    }

    @Override
    public Presenter get() {
        // The provider is queried anew on every get, and its result is cast to the app component
        // type.
        return provide(repository, (AppComponent3) provider.get());
    }
}
