/*
 * Dagger-style factory that, on each get, pulls a Set and a PlayerStateHolder from its two
 * providers and asks the module to build a ScopeNode, passing the result through
 * Preconditions3.checkNotNull. The first constructor provider feeds the Set and the second feeds
 * the PlayerStateHolder, so callers of create must pass them in that order.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.Set;

public final class ProvideRepositoryFactory implements Factory2 {
    public final Provider dependencyProvider;
    public final Provider setProvider;

    public final AppDependenciesModule module;

    public ProvideRepositoryFactory(AppDependenciesModule module, Provider provider, Provider provider2) {
        this.module = module;
        this.setProvider = provider;
        this.dependencyProvider = provider2;
    }

    @Override
    public ScopeNode get() {
        return provideRepository(module, (Set) setProvider.get(), (PlayerStateHolder) dependencyProvider.get());
    }

    public static ProvideRepositoryFactory create(AppDependenciesModule module, Provider provider, Provider provider2) {
        return new ProvideRepositoryFactory(module, provider, provider2);
    }

    public static ScopeNode provideRepository(AppDependenciesModule $this, Set filterSet, PlayerStateHolder playerStateHolder) {
        return (ScopeNode) Preconditions3.checkNotNull($this.createFilterSet(filterSet, playerStateHolder));
    }
}
