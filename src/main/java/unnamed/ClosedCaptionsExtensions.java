/*
 * Reads and updates the closed-captions control that a PlayerViewState stores under one key; both
 * methods use the same key, so an update is seen by the next read.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class ClosedCaptionsExtensions {

    public static final ClosedCaptionsControl getClosedCaptionsControl(PlayerViewState state) {
        // getClass() throws NullPointerException on a null state before any lookup.
        state.getClass();
        return (ClosedCaptionsControl) state.get("base.closedCaptionsControl");
    }

    public static final PlayerViewState withClosedCaptionsControl(PlayerViewState state, Function1 updater) {
        state.getClass();
        updater.getClass();
        return state.updateFeature("base.closedCaptionsControl", updater);
    }
}
