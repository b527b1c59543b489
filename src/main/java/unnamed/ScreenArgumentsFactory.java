/*
 * Factory that creates ScreenArguments on every get. Each call takes the current ActivityHolder
 * from the provider and asks the module to create the service. The result passes through a
 * not-null check before it is returned.
 */
package unnamed;

import dagger.internal.Provider;

public final class ScreenArgumentsFactory implements Factory2 {
    public final ServiceModule module;
    public final Provider<ActivityHolder> inputProvider;

    public ScreenArgumentsFactory(ServiceModule serviceModule, Provider<ActivityHolder> provider) {
        this.module = serviceModule;
        this.inputProvider = provider;
    }

    /**
     * Static creator that keeps the module and provider for later get calls.
     */
    public static ScreenArgumentsFactory create(ServiceModule serviceModule, Provider<ActivityHolder> provider) {
        return new ScreenArgumentsFactory(serviceModule, provider);
    }

    public static ScreenArguments provideService(ServiceModule serviceModule, ActivityHolder activityHolder) {
        return (ScreenArguments) Preconditions3.checkNotNull(serviceModule.createService(activityHolder));
    }

    @Override
    public ScreenArguments get() {
        return provideService(this.module, this.inputProvider.get());
    }
}
