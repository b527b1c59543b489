/*
 * Exposes an AdUnitId as a KeySetProvider value, resolving it again on every getValue call.
 */
package unnamed;

public final class ValueAdapter implements KeySetProvider {
    public final AdUnitId state;

    public ValueAdapter(AdUnitId state) {
        this.state = state;
    }

    @Override
    public final Object getValue() {
        return this.state.resolve();
    }
}
