/*
 * Supplies an ExitDialogConfigurationProvider to dependency-injection code. Each get call reads
 * fresh values from both providers and hands them to module.provideEventLogger. The result is
 * wrapped in Preconditions3.checkNotNull. The static create and provide methods let callers build
 * the factory, or get the product, without holding an instance.
 */
package unnamed;

import dagger.internal.Provider;

public final class CoreServiceFactory implements Factory2 {
    public final ExperimentModule module;
    public final Provider themeProvider;
    public final Provider colorSchemeProvider;

    public CoreServiceFactory(ExperimentModule module, Provider themeProvider, Provider colorSchemeProvider) {
        this.module = module;
        this.themeProvider = themeProvider;
        this.colorSchemeProvider = colorSchemeProvider;
    }

    @Override
    public ExitDialogConfigurationProvider get() {
        // Nothing is cached here, so every call asks both providers again and builds a new result
        // through the module.
        return provide(module, (ExperimentConfig) themeProvider.get(), (ColorScheme) colorSchemeProvider.get());
    }

    public static CoreServiceFactory create(ExperimentModule module, Provider themeProvider, Provider colorSchemeProvider) {
        return new CoreServiceFactory(module, themeProvider, colorSchemeProvider);
    }

    /**
     * The same path that get uses, exposed statically for callers that already hold the
     * dependencies.
     */
    public static ExitDialogConfigurationProvider provide(ExperimentModule module, ExperimentConfig theme, ColorScheme accountManager) {
        return (ExitDialogConfigurationProvider) Preconditions3.checkNotNull(module.provideEventLogger(theme, accountManager));
    }
}
