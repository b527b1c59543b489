/*
 * Maps UI actions to events: a NoOpAction yields NoOpEvent, any other action yields null, and both
 * states are ignored.
 */
package unnamed;

public final class TypeAwareResolver
implements EventMapper3 {
    @Override
    public Event2 map(UiAction action, EventPayload2 state, EventPayload2 nextState) {
        // Non-null arguments of other types throw ClassCastException here; action must be an
        // ActionType and both states ReducedMediaState.
        return this.resolveOrNull((ActionType)action, (ReducedMediaState)state, (ReducedMediaState)nextState);
    }

    public Event2 resolveOrNull(ActionType action, ReducedMediaState state, ReducedMediaState nextState) {
        if (action instanceof ActionType.NoOpAction) {
            return NoOpEvent.INSTANCE;
        }
        return null;
    }
}
