/*
 * get reads an ActivityComponent from contextProvider on every call and passes it with the module
 * to provideSettingsStore. That method asks the module for the store, checks it through
 * checkNotNullFromProvides and returns it typed as NavigationHost.
 */
package unnamed;

import dagger.internal.Provider;

public final class SettingsStoreFactory implements Factory2 {
    public final SettingsStoreModule module;
    public final Provider contextProvider;

    public SettingsStoreFactory(SettingsStoreModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SettingsStoreFactory create(SettingsStoreModule module, Provider contextProvider) {
        return new SettingsStoreFactory(module, contextProvider);
    }

    public static NavigationHost provideSettingsStore(SettingsStoreModule module, ActivityComponent activityContext) {
        Object settingsStore = module.createSettingsStore(activityContext);
        // The module's value is cast to NavigationHost, so it must be an object of that type.
        return (NavigationHost) Preconditions3.checkNotNullFromProvides(settingsStore);
    }

    @Override
    public NavigationHost get() {
        return provideSettingsStore(module, (ActivityComponent) contextProvider.get());
    }
}
