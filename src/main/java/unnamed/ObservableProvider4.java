/*
 * Dagger factory that yields an Observable from the module's observeEvents. Each get call fetches
 * the dependencies from the provider, casts them to EntityLayoutDependencies and passes the
 * module's result through Preconditions3.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ObservableProvider4 implements Factory2 {
    public final ModuleProvider4 module;
    public final Provider dependenciesProvider;

    public ObservableProvider4(ModuleProvider4 moduleProvider4, Provider provider) {
        this.module = moduleProvider4;
        this.dependenciesProvider = provider;
    }

    public static ObservableProvider4 create(ModuleProvider4 moduleProvider4, Provider provider) {
        return new ObservableProvider4(moduleProvider4, provider);
    }

    public static Observable provide(ModuleProvider4 moduleProvider4, EntityLayoutDependencies entityLayoutDependencies) {
        return Preconditions3.checkNotNullFromProvides(moduleProvider4.observeEvents(entityLayoutDependencies));
    }

    @Override
    public Observable get() {
        return provide(module, (EntityLayoutDependencies) dependenciesProvider.get());
    }
}
