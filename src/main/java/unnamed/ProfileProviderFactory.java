/*
 * Dagger-style factory that builds a ToggleViewModel: get() casts the provider's value to
 * ActivityHolder and calls module.provideToggleViewModel through the static createToggleViewModel.
 * createToggleViewModel can also be called without an instance, and the result passes through
 * Preconditions3.checkNotNull.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProfileProviderFactory implements Factory2 {
    public final ToggleModule module;
    public final Provider provider;

    public ProfileProviderFactory(ToggleModule module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileProviderFactory create(ToggleModule module, Provider activityHolderProvider) {
        return new ProfileProviderFactory(module, activityHolderProvider);
    }

    public static ToggleViewModel createToggleViewModel(ToggleModule module, ActivityHolder activityHolder) {
        return (ToggleViewModel) Preconditions3.checkNotNull(module.provideToggleViewModel(activityHolder));
    }

    @Override
    public ToggleViewModel get() {
        // Anything from the provider that is not an ActivityHolder throws ClassCastException here.
        return createToggleViewModel(module, (ActivityHolder) provider.get());
    }
}
