/*
 * Supplies a ComponentFeedConfiguration by calling the module's createToolbarState with a tracker
 * and a flag. Both come from providers that are queried again on every get, and this class caches
 * nothing. The static create and provideSession let callers build the factory or produce a value
 * without an instance.
 */
package unnamed;

import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class ProviderFactory4 implements Factory2<ComponentFeedConfiguration> {
    public final HomeFeedDependenciesModule module;
    public final Provider<ViewVisibilityTracker> trackerProvider;
    public final Provider<Boolean> flagProvider;

    public ProviderFactory4(HomeFeedDependenciesModule module,
                            Provider<ViewVisibilityTracker> trackerProvider,
                            Provider<Boolean> flagProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.flagProvider = flagProvider;
    }

    public static ProviderFactory4 create(HomeFeedDependenciesModule module,
                                            Provider<ViewVisibilityTracker> trackerProvider,
                                            Provider<Boolean> flagProvider) {
        return new ProviderFactory4(module, trackerProvider, flagProvider);
    }

    @Override
    public ComponentFeedConfiguration get() {
        // Pulls fresh tracker and flag values on each call; the Boolean from the provider is
        // unboxed into provideSession's boolean parameter.
        return provideSession(module, trackerProvider.get(), flagProvider.get());
    }

    public static ComponentFeedConfiguration provideSession(HomeFeedDependenciesModule module,
                                                            ViewVisibilityTracker tracker,
                                                            boolean flagProvider) {
        // The module's result goes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(module
        .createToolbarState(tracker, flagProvider));
    }
}
