/*
 * Dagger factory that builds an AgeGateBootstrap by pulling seven dependencies from providers and
 * passing them, together with the module, to AgeGateModule.provideBootstrap. The static
 * provideAgeGateBootstrap makes the actual call and can be used without a factory instance. Each
 * call to get asks every provider again and calls provideBootstrap again, so any caching is up to
 * the providers and the module.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;

public final class AgeGateBootstrapFactory implements Factory2 {

    public final AgeGateModule module;

    public final Provider ageGatingDependenciesProvider;

    public final Provider singleFactoryProvider;

    public final Provider courierProvider;

    public final Provider settingsProvider;

    public final Provider activityComponentProvider;

    public final Provider completableProvider;

    public final Provider function0Provider;

    /**
     * Providers are stored in parameter order, and that order must match the casts in get. The
     * fourth provider, held as settingsProvider, is read there as an AgeGateNavigator.
     */
    public AgeGateBootstrapFactory(AgeGateModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.module = module;
        this.ageGatingDependenciesProvider = provider;
        this.singleFactoryProvider = provider2;
        this.courierProvider = provider3;
        this.settingsProvider = provider4;
        this.activityComponentProvider = provider5;
        this.completableProvider = provider6;
        this.function0Provider = provider7;
    }

    public static AgeGateBootstrapFactory create(AgeGateModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new AgeGateBootstrapFactory(module, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static AgeGateBootstrap provideAgeGateBootstrap(AgeGateModule module, AgeGatingDependencies ageGatingDependencies, SingleFactory singleFactory, Courier courier, AgeGateNavigator settings, ActivityComponent activityComponent, Completable completable, Function0 function0) {
        // The module's result goes through Preconditions3.requireProvided before it is handed
        // back.
        return Preconditions3.requireProvided(module.provideBootstrap(ageGatingDependencies, singleFactory, courier, settings, activityComponent, completable, function0));
    }

    @Override
    public AgeGateBootstrap get() {
        // Each provider is read in field order and cast to the type provideAgeGateBootstrap
        // expects. A provider that yields another type fails here with ClassCastException.
        return provideAgeGateBootstrap(this.module, (AgeGatingDependencies) this.ageGatingDependenciesProvider.get(), (SingleFactory) this.singleFactoryProvider.get(), (Courier) this.courierProvider.get(), (AgeGateNavigator) this.settingsProvider.get(), (ActivityComponent) this.activityComponentProvider.get(), (Completable) this.completableProvider.get(), (Function0) this.function0Provider.get());
    }
}
