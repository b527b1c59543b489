/*
 * Dagger-style factory: get() fetches a Single from the provider and passes it to the module's
 * provide method. The result goes through Preconditions3.checkNotNull before it is returned as an
 * EventBus4.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Single;

public final class ModuleSingleFactory implements Factory2 {
    public final ProvidesModule module;
    public final Provider singleProvider;

    @Override
    public EventBus4 get() {
        // The provider's value is cast to Single here, so a provider of any other type fails at
        // this line with ClassCastException.
        return provideSingle(this.module, (Single)this.singleProvider.get());
    }

    public static EventBus4 provideSingle(ProvidesModule module, Single single) {
        return Preconditions3.checkNotNull(module.provide(single));
    }

    public static ModuleSingleFactory create(ProvidesModule module, Provider singleProvider) {
        return new ModuleSingleFactory(module, singleProvider);
    }

    public ModuleSingleFactory(ProvidesModule module, Provider singleProvider) {
        this.module = module;
        this.singleProvider = singleProvider;
    }
}
