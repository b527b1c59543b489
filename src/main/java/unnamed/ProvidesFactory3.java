/*
 * Factory that gets a FragmentComponentDependencies from its provider on each get() and passes it
 * to extractTrack on the held EventMapper4. It returns the null-checked result as an
 * EnabledFlagSource. The static provideDataSource does the same work for callers that already hold
 * both inputs.
 */
package unnamed;

import dagger.internal.Provider;

public final class ProvidesFactory3 implements Factory2 {
    public final EventMapper4 module;
    public final Provider viewModelFactoryProvider;

    public ProvidesFactory3(EventMapper4 eventMapper4, Provider adsViewModelFactoryProvider) {
        this.module = eventMapper4;
        this.viewModelFactoryProvider = adsViewModelFactoryProvider;
    }

    public static ProvidesFactory3 create(EventMapper4 eventMapper4, Provider adsViewModelFactoryProvider) {
        return new ProvidesFactory3(eventMapper4, adsViewModelFactoryProvider);
    }

    public static EnabledFlagSource provideDataSource(EventMapper4 eventMapper4, FragmentComponentDependencies imageHelper) {
        return (EnabledFlagSource) Preconditions3.checkNotNullFromProvides(eventMapper4.extractTrack(imageHelper));
    }

    @Override
    public EnabledFlagSource get() {
        return provideDataSource(this.module, (FragmentComponentDependencies) this.viewModelFactoryProvider.get());
    }
}
