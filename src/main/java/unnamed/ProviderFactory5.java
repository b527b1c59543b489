/*
 * Yields an AnalyticsEvent3.Builder from the module's createRequestBuilder, passing the result
 * through Preconditions3.requireNonNull. Both get and the static provide use this path.
 */
package unnamed;

public final class ProviderFactory5 implements Factory2 {
    public final PlayerModule2 module;

    public ProviderFactory5(PlayerModule2 module) {
        this.module = module;
    }

    @Override
    public AnalyticsEvent3.Builder get() {
        return provide(module);
    }

    public static ProviderFactory5 create(PlayerModule2 module) {
        return new ProviderFactory5(module);
    }

    public static AnalyticsEvent3.Builder provide(PlayerModule2 module) {
        return (AnalyticsEvent3.Builder) Preconditions3.requireNonNull(module.createRequestBuilder());
    }
}
