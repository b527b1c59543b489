/*
 * Each create call returns a new StateHolder; this class keeps no state.
 */
package unnamed;

public final class StateSupplier implements KeySetProvider {
    @Override
    public final Object create() {
        return new StateHolder();
    }
}
