/*
 * Dagger-style factory that produces the kill-switch Single from a KillSwitchModule and a provided
 * PreferenceStore.
 */
package unnamed;

import dagger.internal.Provider;

import io.reactivex.Single;

public final class SingleFactory3 implements Factory2 {
    public final KillSwitchModule module;
    public final Provider provider;

    public SingleFactory3(KillSwitchModule module, Provider preferenceStoreProvider) {
        this.module = module;
        this.provider = preferenceStoreProvider;
    }

    public static SingleFactory3 create(KillSwitchModule module, Provider preferenceStoreProvider) {
        return new SingleFactory3(module, preferenceStoreProvider);
    }

    public static Single provideSingle(KillSwitchModule module, PreferenceStore preferenceStore) {
        // The module's result goes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(module.isKillSwitchOn(preferenceStore));
    }

    @Override
    public Single get() {
        // Each get call fetches the store from the provider again and asks the module anew; the
        // cast fails if the provider yields another type.
        return provideSingle(module, (PreferenceStore) provider.get());
    }
}
