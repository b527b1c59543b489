/*
 * Supplies a ComponentFeedConfiguration from the AnalyticsModule it holds. get() passes the module
 * to the static provide, which calls feedConfiguration() and sends the result through
 * Preconditions3.checkNotNull.
 */
package unnamed;

public final class AnalyticsModuleFactory implements Factory2 {
    public final AnalyticsModule module;

    public AnalyticsModuleFactory(AnalyticsModule analyticsModule) {
        this.module = analyticsModule;
    }

    public static AnalyticsModuleFactory create(AnalyticsModule analyticsModule) {
        return new AnalyticsModuleFactory(analyticsModule);
    }

    public static ComponentFeedConfiguration provide(AnalyticsModule analyticsModule) {
        return Preconditions3.checkNotNull(analyticsModule.feedConfiguration());
    }

    @Override
    public ComponentFeedConfiguration get() {
        return provide(this.module);
    }
}
