/*
 * Builds screen dependencies from the player module, pulling an activity holder, courier and app
 * component from three providers on each call.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProviderFactory9 implements Factory2 {
    public ProviderFactory9(final PlayerModule module, final Provider grey, final Provider grey2, final Provider grey3) {
        super();
        this.module = module;
        this.activityHolderProvider = grey;
        this.courierProvider = grey2;
        this.appComponentProvider = grey3;
    }

    public static ProviderFactory9 create(final PlayerModule module, final Provider grey, final Provider grey2, final Provider grey3) {
        return new ProviderFactory9(module, grey, grey2, grey3);
    }

    public static ScreenDependencies2 provideScreenDependencies(final PlayerModule module, final ActivityHolder activityHolder, final Courier capabilityFactory, final AppComponent3 appComponent) {
        // A null result from the module fails here, so callers never get null.
        return (ScreenDependencies2) Preconditions3.checkNotNull(module.provideRequestFactory(activityHolder, capabilityFactory, appComponent));
    }

    @Override
    public ScreenDependencies2 get() {
        // Each get asks all three providers again, so the result is only as shared as what they
        // return.
        return provideScreenDependencies(this.module, (ActivityHolder) this.activityHolderProvider.get(), (Courier) this.courierProvider.get(), (AppComponent3) this.appComponentProvider.get());
    }

    public final PlayerModule module;
    public final Provider activityHolderProvider;
    public final Provider courierProvider;
    public final Provider appComponentProvider;
}
