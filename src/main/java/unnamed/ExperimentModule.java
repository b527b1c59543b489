/*
 * Provider methods that assemble an experiment screen. The activity's intent yields an
 * ActivityPresenter. That presenter, with the config, the color scheme and a dependency container,
 * builds the navigator. The navigator, the metrics sink, the exit dialog provider and an error
 * callback then build the ExperimentController. Every method null-checks each argument with
 * getClass() before constructing anything.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExperimentModule {
    /**
     * Adapts a two-argument error reporter: the throwable is sent with ExperimentController's
     * class name as the first argument.
     */
    public static Unit reportError(Function2 function2, Throwable th) {
        th.getClass();
        function2.invoke(ExperimentController.class.getName(), th);
        return Unit.INSTANCE;
    }

    public final DependencyContainer provideDependencies(FragmentActivity fragmentActivity, AppComponent3 appComponent3, Dependency2 dependency2, Cache2 cache2, SharedPreferences sharedPreferences, ResourceStrings resourceStrings) {
        fragmentActivity.getClass();
        appComponent3.getClass();
        dependency2.getClass();
        cache2.getClass();
        sharedPreferences.getClass();
        resourceStrings.getClass();
        // Delegates to the builder from ComponentFactoryHolder and returns only the built
        // component's dependencies.
        return ComponentFactoryHolder.createBuilder().create(fragmentActivity, appComponent3, dependency2, cache2, sharedPreferences, resourceStrings).getDependencies();
    }

    public final ActivityPresenter provideVariation(FragmentActivity fragmentActivity) {
        fragmentActivity.getClass();
        String stringExtra = fragmentActivity.getIntent().getStringExtra("experimentVariation");
        // A missing extra becomes an empty string, so fromVariation never receives null.
        String variation = stringExtra == null ? "" : stringExtra;
        return ActivityPresenter.Companion.fromVariation(variation);
    }

    public final ExperimentController provideExperimentController(CuentoApplicationThemeConfiguration cuentoApplicationThemeConfiguration, Navigator3 navigator, MetricsSink metricsSink, ExitDialogConfigurationProvider exitDialogConfigurationProvider, Function2 function2) {
        cuentoApplicationThemeConfiguration.getClass();
        navigator.getClass();
        metricsSink.getClass();
        exitDialogConfigurationProvider.getClass();
        function2.getClass();
        // The lambda casts its argument to Throwable, so the controller must pass throwables; each
        // one is forwarded through reportError.
        return new ExperimentController(cuentoApplicationThemeConfiguration, navigator, metricsSink, exitDialogConfigurationProvider, error -> reportError(function2, (Throwable) error));
    }

    public final ExitDialogConfigurationProvider provideEventLogger(ExperimentConfig experimentConfig, ColorScheme colorScheme) {
        experimentConfig.getClass();
        colorScheme.getClass();
        // Despite the method name, the result is the default exit dialog configuration provider
        // built from the config and the color scheme.
        return new DefaultExitDialogScreenConfigurationProvider(experimentConfig, colorScheme);
    }

    public final MetricsSink provideMetrics(ExperimentConfig experimentConfig, ColorScheme colorScheme) {
        experimentConfig.getClass();
        colorScheme.getClass();
        return new CloseButtonProvider(experimentConfig, colorScheme);
    }

    public final Navigator3 provideNavigator(ActivityPresenter activityPresenter, ExperimentConfig experimentConfig, ColorScheme colorScheme, DependencyContainer dependencyContainer) {
        activityPresenter.getClass();
        experimentConfig.getClass();
        colorScheme.getClass();
        dependencyContainer.getClass();
        // The constructor takes colorScheme before experimentConfig, the reverse of this method's
        // parameter order.
        return new ExperimentNavigator(activityPresenter, colorScheme, experimentConfig, dependencyContainer);
    }
}
