/*
 * Store whose state is always Unit: it starts from Unit.INSTANCE, its supplier yields Unit, and
 * its reducer returns the current state unchanged.
 */
package unnamed;

import io.reactivex.Observable;

import kotlin.Unit;

public final class UnitBroadcaster extends MviStoreBase {
    public UnitBroadcaster(Courier courier, Observable observable) {
        super(courier, observable, UnitBroadcaster::unitSupplier, Unit.INSTANCE, (state, first, second) -> returnFirst(state, (Unit) first, (Unit) second), null);
    }

    /**
     * Reducer that returns state as it is; the getClass calls only make null arguments throw
     * NullPointerException.
     */
    public static Object returnFirst(Object state, Unit first, Unit second) {
        state.getClass();
        first.getClass();
        second.getClass();
        return state;
    }

    public static Unit unitSupplier() {
        return Unit.INSTANCE;
    }
}
