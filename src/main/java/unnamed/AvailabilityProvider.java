/*
 * On each get, answers whether the type ramp is enabled. It takes an AppComponent3 from the held
 * provider and passes it to the module's check, and the boolean result is boxed on return.
 */
package unnamed;

import dagger.internal.Provider;

public final class AvailabilityProvider implements Factory2 {
    public final AppModule module;
    public final Provider provider;
    public AvailabilityProvider(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }
    public static AvailabilityProvider create(AppModule appModule, Provider provider) {
        return new AvailabilityProvider(appModule, provider);
    }
    public static boolean checkAvailability(AppModule appModule, AppComponent3 appComponent) {
        return appModule.isTypeRampEnabled(appComponent);
    }

    @Override
    public Boolean get() {
        return checkAvailability(this.module, (AppComponent3) this.provider.get());
    }
}
