/*
 * Dagger-style factory for ExperimentController that holds one module and five providers. Each get
 * call resolves every provider afresh and asks the module to build the controller. Nothing is
 * cached here, so repeated get calls return whatever the module produces each time. The static
 * create and provideInstance give the same results without a prepared instance.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function2;

public final class SessionFactory implements Factory2<ExperimentController> {
    public final ExperimentModule module;

    public final Provider<CuentoApplicationThemeConfiguration> themeConfigurationProvider;

    public final Provider<Navigator3> navigatorProvider;

    public final Provider<MetricsSink> metricsSinkProvider;

    public final Provider<ExitDialogConfigurationProvider> exitDialogConfigurationProvider;

    public final Provider<Function2> errorHandlerProvider;

    public SessionFactory(ExperimentModule module, Provider<CuentoApplicationThemeConfiguration> themeConfigurationProvider,
            Provider<Navigator3> navigatorProvider,
            Provider<MetricsSink> metricsSinkProvider,
            Provider<ExitDialogConfigurationProvider> exitDialogConfigurationProvider,
            Provider<Function2> errorHandlerProvider) {
        this.module = module;
        this.themeConfigurationProvider = themeConfigurationProvider;
        this.navigatorProvider = navigatorProvider;
        this.metricsSinkProvider = metricsSinkProvider;
        this.exitDialogConfigurationProvider = exitDialogConfigurationProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SessionFactory create(ExperimentModule module, Provider<CuentoApplicationThemeConfiguration> themeConfigurationProvider,
            Provider<Navigator3> navigatorProvider,
            Provider<MetricsSink> metricsSinkProvider,
            Provider<ExitDialogConfigurationProvider> exitDialogConfigurationProvider,
            Provider<Function2> errorHandlerProvider) {
        // create only wraps the constructor; the providers are not resolved until get runs.
        return new SessionFactory(module, themeConfigurationProvider, navigatorProvider, metricsSinkProvider, exitDialogConfigurationProvider, errorHandlerProvider);
    }

    public static ExperimentController provideInstance(ExperimentModule module,
            CuentoApplicationThemeConfiguration cuentoApplicationThemeConfiguration,
            Navigator3 navigator, MetricsSink metricsSink,
            ExitDialogConfigurationProvider exitDialogConfigurationProvider,
            Function2 errorHandler) {
        // The module's result is passed through checkNotNull, so callers receive it only after
        // that check.
        return Preconditions3.checkNotNull(module.provideExperimentController(cuentoApplicationThemeConfiguration, navigator, metricsSink, exitDialogConfigurationProvider, errorHandler));
    }

    @Override
    public ExperimentController get() {
        // The provider order must match the parameter order of provideInstance: theme
        // configuration, navigator, metrics sink, exit dialog configuration, then error handler.
        return provideInstance(module, themeConfigurationProvider.get(), navigatorProvider.get(), metricsSinkProvider.get(), exitDialogConfigurationProvider.get(), errorHandlerProvider.get());
    }
}
