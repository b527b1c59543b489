/*
 * Dagger factory that builds a HomeAlertsView by pulling a PermissionRequester, a
 * ComposableFactory and a Function2 from three providers and passing them to the module's
 * createHomeAlertsView, with checkNotNullFromProvides rejecting a null result. It also wraps a
 * dependency's source in a RetryableFlow whose callback is a shared no-op.
 */
package unnamed;

import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlowFactory implements Factory2 {
    public final HomeAlertsModule module;
    public final Provider sourceProvider;
    public final Provider configProvider;
    public final Provider builderProvider;

    public FlowFactory(HomeAlertsModule homeAlertsModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = homeAlertsModule;
        this.sourceProvider = provider;
        this.configProvider = provider2;
        this.builderProvider = provider3;
    }

    public static FlowFactory create(HomeAlertsModule homeAlertsModule, Provider provider, Provider provider2, Provider provider3) {
        return new FlowFactory(homeAlertsModule, provider, provider2, provider3);
    }

    public static HomeAlertsView provideFlow(HomeAlertsModule homeAlertsModule, PermissionRequester permissionRequester, ComposableFactory composableFactory, Function2 function2) {
        return (HomeAlertsView) Preconditions3.checkNotNullFromProvides(homeAlertsModule.createHomeAlertsView(permissionRequester, composableFactory, function2));
    }

    @Override
    public HomeAlertsView get() {
        // The order of the providers matters: sourceProvider feeds the permission requester,
        // configProvider the composable factory and builderProvider the function. Each call asks
        // the module again, and a provider that yields another type fails the cast.
        return provideFlow(this.module, (PermissionRequester) this.sourceProvider.get(), (ComposableFactory) this.configProvider.get(), (Function2) this.builderProvider.get());
    }

    public final Courier createRetryable(Dependency2 dependency2) {
        // The method reference, cast to Function0, returns NoOpFunction.INSTANCE each time it is
        // invoked.
        return new RetryableFlow(dependency2.getSource(), (Function0)FlowFactory::noOpFunction);
    }

    public static NoOpFunction noOpFunction() {
        return NoOpFunction.INSTANCE;
    }
}
