/*
 * Dagger factory that supplies ScreenArguments by calling the module with the ActivityHolder from
 * the injected provider and passing the result through Preconditions3.requireProvided.
 */
package unnamed;

import dagger.internal.Provider;

public final class ServiceFactory17 implements Factory2 {
    public final ScreenModule2 module;
    public final Provider provider;

    public ServiceFactory17(ScreenModule2 module, Provider provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory17 create(ScreenModule2 module, Provider provider) {
        return new ServiceFactory17(module, provider);
    }

    public static ScreenArguments provideValue(ScreenModule2 module, ActivityHolder activityHolder) {
        return (ScreenArguments) Preconditions3.requireProvided(module.provideArguments(activityHolder));
    }

    @Override
    public ScreenArguments get() {
        // The provider and the module are called again on each get; nothing is cached here.
        return provideValue(this.module, (ActivityHolder) this.provider.get());
    }
}
