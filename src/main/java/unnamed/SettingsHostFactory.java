/*
 * Dagger-style factory that builds a SettingsViewModel through SettingsModule.createViewModel from
 * an activity, a toggle state, a Function2, an analytics logger and three providers. get resolves
 * some dependencies immediately and hands the others over as providers.
 */
package unnamed;

import com.evtetec.settings.SettingsHostActivity;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function2;

public final class SettingsHostFactory implements Factory2 {
    public final SettingsModule module;
    public final Provider activityProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider pclProvider;
    public final Provider thirdProvider;
    public final Provider functionProvider;
    public final Provider it3Provider;

    public SettingsHostFactory(SettingsModule settingsModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.module = settingsModule;
        this.activityProvider = provider;
        this.firstProvider = provider2;
        this.secondProvider = provider3;
        this.pclProvider = provider4;
        this.thirdProvider = provider5;
        this.functionProvider = provider6;
        this.it3Provider = provider7;
    }

    public static SettingsHostFactory create(SettingsModule settingsModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new SettingsHostFactory(settingsModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static path that get also uses; the view model it returns passes through
     * Preconditions3.checkNotNull.
     */
    public static SettingsViewModel provideSettings(SettingsModule settingsModule, SettingsHostActivity settingsHostActivity, javax.inject.Provider provider, javax.inject.Provider provider2, ToggleState toggleState, javax.inject.Provider provider3, Function2 function2, AnalyticsLogger2 analyticsLogger2) {
        return Preconditions3.checkNotNull(settingsModule.createViewModel(settingsHostActivity, provider, provider2, toggleState, provider3, function2, analyticsLogger2));
    }

    @Override
    public SettingsViewModel get() {
        // The activity, toggle state, function and logger are fetched now. firstProvider,
        // secondProvider and thirdProvider go in unresolved, so the view model decides when, or
        // whether, to get their values.
        return provideSettings(this.module, (SettingsHostActivity) this.activityProvider.get(), this.firstProvider, this.secondProvider, (ToggleState) this.pclProvider.get(), this.thirdProvider, (Function2) this.functionProvider.get(), (AnalyticsLogger2) this.it3Provider.get());
    }
}
