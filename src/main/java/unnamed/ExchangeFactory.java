/*
 * Builds a ChildComponent. get reads a scope node, an entry set, a dependency and a player state
 * holder from its four providers in that order, and hands them to the module's
 * createSourceFactory. The static provideResult does the same with ready values and throws through
 * Preconditions3.checkNotNull when the module returns null.
 */
package unnamed;

import dagger.internal.Provider;

import java.util.Set;

public final class ExchangeFactory implements Factory2 {
    public final ExchangeModule module;
    public final Provider scopeProvider;
    public final Provider setProvider;
    public final Provider dependencyProvider;
    public final Provider stateHolderProvider;

    public ExchangeFactory(ExchangeModule module, Provider scopeProvider, Provider setProvider, Provider dependencyProvider, Provider stateHolderProvider) {
        this.module = module;
        this.scopeProvider = scopeProvider;
        this.setProvider = setProvider;
        this.dependencyProvider = dependencyProvider;
        this.stateHolderProvider = stateHolderProvider;
    }

    public static ExchangeFactory create(ExchangeModule module, Provider scopeProvider, Provider setProvider, Provider dependencyProvider, Provider stateHolderProvider) {
        return new ExchangeFactory(module, scopeProvider, setProvider, dependencyProvider, stateHolderProvider);
    }

    public static ChildComponent provideResult(ExchangeModule module, ScopeNode scopeNode, Set entries, Dependency2 dependency, PlayerStateHolder holder) {
        return (ChildComponent) Preconditions3.checkNotNull(module.createSourceFactory(scopeNode, entries, dependency, holder));
    }

    @Override
    public ChildComponent get() {
        // All four providers are read again on each call; a cast fails if a provider yields
        // another type.
        return provideResult(module, (ScopeNode) scopeProvider.get(), (Set) setProvider.get(), (Dependency2) dependencyProvider.get(), (PlayerStateHolder) stateHolderProvider.get());
    }
}
