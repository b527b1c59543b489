/*
 * Wraps a ProviderSource as a Factory2. Each get() calls provide() again with no caching, casts
 * the result to EventBus2 and passes it through Preconditions3.checkNotNull.
 */
package unnamed;

public final class ComponentProviderFactory5 implements Factory2 {
    public final ProviderSource source;

    public ComponentProviderFactory5(ProviderSource source) {
        this.source = source;
    }

    public static ComponentProviderFactory5 create(ProviderSource source) {
        return new ComponentProviderFactory5(source);
    }

    public static EventBus2 resolve(ProviderSource source) {
        // The cast throws ClassCastException if provide() returns a non-null value of another
        // type.
        return (EventBus2) Preconditions3.checkNotNull(source.provide());
    }

    @Override
    public EventBus2 get() {
        return resolve(this.source);
    }
}
