/*
 * Supplies an ItemStore2 by reading it from a ProviderSource on every get, passing it through
 * ProvidesChecks.check, and casting the result.
 */
package unnamed;

public final class ValueProvider2 implements InstanceProvider {
    public final ProviderSource source;

    public ValueProvider2(final ProviderSource source) {
        this.source = source;
    }

    public static ValueProvider2 create(final ProviderSource source) {
        return new ValueProvider2(source);
    }

    /**
     * Static, so the same lookup works without an instance. If check returns something that is not
     * an ItemStore2, the cast throws ClassCastException.
     */
    public static ItemStore2 provideItemStore(final ProviderSource source) {
        return (ItemStore2) ProvidesChecks.check(source.getItemStore());
    }

    @Override
    public ItemStore2 get() {
        return provideItemStore(source);
    }
}
