/*
 * Dagger-style factory that builds an OptionsListAdapter by asking the module for one, using a
 * callback fetched from callbackProvider.
 */
package unnamed;

import dagger.internal.Provider;

public final class OptionsProviderFactory implements Factory2 {

    public final OptionsModule module;

    public final Provider callbackProvider;

    public OptionsProviderFactory(OptionsModule module, Provider callbackProvider) {
        this.module = module;
        this.callbackProvider = callbackProvider;
    }

    public static OptionsProviderFactory create(OptionsModule module, Provider callbackProvider) {
        return new OptionsProviderFactory(module, callbackProvider);
    }

    public static OptionsListAdapter provideValue(OptionsModule module, OptionDiffCallback callback) {
        // The module's result goes through Preconditions3.checkNotNull before the cast; get
        // fetches a new callback from the provider on every call.
        return (OptionsListAdapter)Preconditions3.checkNotNull(module.provideAdapter(callback));
    }

    @Override
    public OptionsListAdapter get() {
        return this.provideValue(this.module, (OptionDiffCallback)this.callbackProvider.get());
    }
}
