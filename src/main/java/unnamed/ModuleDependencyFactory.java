/*
 * A factory that produces a Dependency2 from an AppModule and three providers. get resolves every
 * provider on each call and casts the results to a Dependency2.Config and two Strings. It hands
 * them to provideDependency, which calls provideClientConfig and checks the result with
 * Preconditions3.checkNotNull. create and the constructor only store the module and providers,
 * without resolving them.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleDependencyFactory implements Factory2 {

    public final Provider firstDependency;
    public final AppModule module;
    public final Provider secondDependency;
    public final Provider thirdDependency;

    public ModuleDependencyFactory(AppModule appModule, Provider clientConfig, Provider clientId, Provider clientSecret) {
        this.module = appModule;
        this.firstDependency = clientConfig;
        this.secondDependency = clientId;
        this.thirdDependency = clientSecret;
    }

    public static ModuleDependencyFactory create(AppModule appModule, Provider clientConfig, Provider clientId, Provider clientSecret) {
        return new ModuleDependencyFactory(appModule, clientConfig, clientId, clientSecret);
    }

    public static Dependency2 provideDependency(AppModule appModule, Dependency2.Config clientConfig, String clientId, String clientSecret) {
        Dependency2 dependency = appModule.provideClientConfig(clientConfig, clientId, clientSecret);
        Preconditions3.checkNotNull(dependency);
        return dependency;
    }

    @Override
    public Dependency2 get() {
        // Casts follow constructor order: firstDependency is the config, and secondDependency then
        // thirdDependency fill the two String arguments.
        return provideDependency(this.module, (Dependency2.Config) this.firstDependency.get(), (String) this.secondDependency.get(), (String) this.thirdDependency.get());
    }
}
