/*
 * Computes the next media state from the current state and an action: update, error and reset each
 * build a new ReducedMediaState around a loaded, failed or empty payload, while a no-op returns
 * the given state itself.
 */
package unnamed;

public final class MediaStateReducer implements Reducer {

    public ReducedMediaState reduceState(ReducedMediaState reducedMediaState, ActionType action) {
        if (action instanceof ActionType.UpdateAction) {
            // The loaded payload takes the update action's first and second components.
            return new ReducedMediaState(new ReducedMediaState.MediaStatePayload.LoadedPayload(((ActionType.UpdateAction) action).component1(), ((ActionType.UpdateAction) action).component2()));
        }
        if (action instanceof ActionType.NoOpAction) { // NoOpAction
            return reducedMediaState;
        }
        if (action instanceof ActionType.ErrorAction) { // ErrorAction
            return new ReducedMediaState(ReducedMediaState.MediaStatePayload.FailedPayload.INSTANCE);
        }
        if (action instanceof ActionType.ResetAction) { // ResetAction
            return new ReducedMediaState(ReducedMediaState.MediaStatePayload.EmptyPayload.INSTANCE);
        }
        // Any other action type ends here; the null return follows only if raise returns.
        Unreachable.raise();
        return null;
    }

    /**
     * The casts throw ClassCastException when given a state or action of another type.
     */
    @Override
    public EventPayload2 reduce(EventPayload2 state, UiAction action){
        return reduceState((ReducedMediaState) state, (ActionType) action);
    }
}
