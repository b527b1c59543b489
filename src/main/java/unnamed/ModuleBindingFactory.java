/*
 * Provider for a MediaCapabilitiesComponent. get reads an AppComponent3 from sessionProvider and
 * then a Dependency2 from settingsProvider. It passes both with the module to provideSession,
 * which builds the component through the module and passes it through checkNotNullFromProvides.
 * The static create and provideSession let callers make the factory, or the value, directly.
 */
package unnamed;

import dagger.internal.Provider;

// Factory for creating instances of MediaCapabilitiesComponent
public final class ModuleBindingFactory implements Factory2 {
    public final AppModule module;
    /**
     * Must yield an AppComponent3, since get casts its value to that type.
     */
    public final Provider sessionProvider;
    /**
     * Must yield a Dependency2, which the module receives as its configuration argument.
     */
    public final Provider settingsProvider;

    public ModuleBindingFactory(AppModule module, 
                                Provider sessionProvider, 
                                Provider settingsProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ModuleBindingFactory create(AppModule module, 
                                               Provider sessionProvider, 
                                               Provider settingsProvider) {
        return new ModuleBindingFactory(module, sessionProvider, settingsProvider);
    }

    public static MediaCapabilitiesComponent provideSession(AppModule module, 
                                                           AppComponent3 appComponent, 
                                                           Dependency2 configuration) {
        // The arguments are passed to the module in the order appComponent then configuration,
        // matching createMediaCapabilitiesComponent's parameter order.
        MediaCapabilitiesComponent component = module.createMediaCapabilitiesComponent(appComponent, configuration);
        return (MediaCapabilitiesComponent) Preconditions3.checkNotNullFromProvides(component);
    }

    @Override
    public MediaCapabilitiesComponent get() {
        // Both providers are read on each call, so no instance is kept between calls.
        AppComponent3 appComponent = (AppComponent3) sessionProvider.get();
        Dependency2 configuration = (Dependency2) settingsProvider.get();
        return provideSession(module, appComponent, configuration);
    }
}
