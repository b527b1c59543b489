/*
 * Provides a ToggleViewModel from a PlayerModule. get() reads an ActivityHolder from providerOne
 * and a Boolean from providerTwo, then calls provideViewModel through the static provideSettings.
 * The result passes through Preconditions3.checkNotNull before it is cast.
 */
package unnamed;

import dagger.internal.Provider;

public final class SettingsProviderFactory implements Factory2 {
    public final PlayerModule module;
    public final Provider providerOne;
    public final Provider providerTwo;

    public SettingsProviderFactory(PlayerModule module, Provider dataSource, Provider inputStream) {
        this.module = module;
        this.providerOne = dataSource;
        this.providerTwo = inputStream;
    }

    public static SettingsProviderFactory create(PlayerModule module, Provider factory, Provider helper) {
        SettingsProviderFactory settingsProviderFactory = new SettingsProviderFactory(module, factory, helper);
        return settingsProviderFactory;
    }

    public static ToggleViewModel provideSettings(PlayerModule playerModule, ActivityHolder activityHolder, boolean appCompatActivity) {
        return (ToggleViewModel) Preconditions3.checkNotNull(playerModule.provideViewModel(activityHolder, appCompatActivity));
    }

    @Override
    public ToggleViewModel get() {
        // Unboxing throws NullPointerException if providerTwo yields null, and either cast throws
        // ClassCastException for a value of another type.
        return provideSettings(module, (ActivityHolder)providerOne.get(), ((Boolean)providerTwo.get()).booleanValue());
    }
}
