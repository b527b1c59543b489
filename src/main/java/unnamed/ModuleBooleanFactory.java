/*
 * Provides a ValueState.ValueMapper for dependency injection. Each get reads a Boolean from the
 * provider, passes it to the module's createLayoutDelegate and rejects a null result.
 */
package unnamed;

import dagger.internal.Provider;

public final class ModuleBooleanFactory implements Factory2 {

    public ModuleBooleanFactory (HomeFeedDependenciesModule homeFeedDependenciesModule, Provider provider) {
        this.module = homeFeedDependenciesModule;
        this.provider = provider;
    }

    public static ValueState.ValueMapper provideInstance (HomeFeedDependenciesModule homeFeedDependenciesModule, boolean z) {
        return Preconditions3.checkNotNullFromProvides(homeFeedDependenciesModule.createLayoutDelegate(z));
    }

    @Override
    public ValueState.ValueMapper get() {
        // A null Boolean from the provider throws NullPointerException when unboxed.
        return provideInstance(this.module, ((Boolean) this.provider.get()).booleanValue());
    }

    public static ModuleBooleanFactory create (HomeFeedDependenciesModule homeFeedDependenciesModule, Provider provider) {
        return new ModuleBooleanFactory(homeFeedDependenciesModule, provider);
    }

    public final HomeFeedDependenciesModule module;

    public final Provider provider;
}
