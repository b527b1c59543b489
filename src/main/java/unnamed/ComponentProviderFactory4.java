/*
 * Dagger-style factory that makes a ProvidedComponent from one fixed ComponentModule and three
 * providers. Each get() call pulls a PlayerComponents, a Dependency2 and a
 * CustomThemeConfiguration from the providers and passes them to the static provide. The static
 * provide calls the module, runs the result through Preconditions3.checkNotNullFromProvides and
 * then casts it. create is a static wrapper for the constructor and takes its arguments in the
 * same order, with dependencyProvider before themeConfigurationProvider.
 */
package unnamed;

import dagger.internal.Provider;

public final class ComponentProviderFactory4 implements Factory2 {
    public final Provider playerComponentsProvider;
    public final ComponentModule module;
    public final Provider themeConfigurationProvider;
    public final Provider dependencyProvider;

    public ComponentProviderFactory4(ComponentModule module, Provider playerComponentsProvider, Provider dependencyProvider, Provider themeConfigurationProvider) {
        this.module = module;
        this.playerComponentsProvider = playerComponentsProvider;
        this.dependencyProvider = dependencyProvider;
        this.themeConfigurationProvider = themeConfigurationProvider;
    }

    public static ComponentProviderFactory4 create(ComponentModule module, Provider playerComponentsProvider, Provider dependencyProvider, Provider themeConfigurationProvider) {
        return new ComponentProviderFactory4(module, playerComponentsProvider, dependencyProvider, themeConfigurationProvider);
    }

    public static ProvidedComponent provide(ComponentModule module, PlayerComponents playerComponents, Dependency2 dependency, CustomThemeConfiguration themeConfiguration) {
        return (ProvidedComponent) Preconditions3.checkNotNullFromProvides(module.provide(playerComponents, dependency, themeConfiguration));
    }

    /**
     * All three providers are asked again on every call, so the instances passed to the module are
     * whatever those providers return each time.
     */
    @Override
    public ProvidedComponent get() {
        return provide(module, (PlayerComponents) playerComponentsProvider.get(), (Dependency2) dependencyProvider.get(), (CustomThemeConfiguration) themeConfigurationProvider.get());
    }
}
