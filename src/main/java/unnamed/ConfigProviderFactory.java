/*
 * Supplies an AnalyticsEvent3.AnalyticsEventBuilder built from a FeedDependenciesModule: get and
 * the static provideConfig both call createFeedFilters on the module, pass the result through
 * Preconditions3.checkNotNull and cast it.
 */
package unnamed;

public final class ConfigProviderFactory implements Factory2 {
    public final FeedDependenciesModule provider;

    public ConfigProviderFactory(FeedDependenciesModule provider) {
        this.provider = provider;
    }

    @Override
    public AnalyticsEvent3.AnalyticsEventBuilder get() {
        return provideConfig(provider);
    }

    public static ConfigProviderFactory of(FeedDependenciesModule provider) {
        return new ConfigProviderFactory(provider);
    }

    public static AnalyticsEvent3.AnalyticsEventBuilder provideConfig(FeedDependenciesModule instance) {
        // The cast expects createFeedFilters to yield a builder; any other runtime type raises
        // ClassCastException here.
        return (AnalyticsEvent3.AnalyticsEventBuilder) Preconditions3.checkNotNull(instance.createFeedFilters());
    }
}
