/*
 * Maps a UI action plus the previous and current age-gating states to a navigation event. A state
 * update whose new variant is Approved gives an exit carrying a callback that returns Unit. Any
 * other variant except Default is logged as an event. A dismiss gives an exit with no callback,
 * and anything else gives null.
 */
package unnamed;

import kotlin.Unit;

public final class ActionResolver implements EventMapper3 {
    public static final Unit emptyResult() {
        return Unit.INSTANCE;
    }
    
    @Override
    public Event2 map(UiAction action, EventPayload2 previous, EventPayload2 current) {
        // Casts without checks, so an action that is not a Trigger, or payloads that are not
        // AgeGatingViewState, throw ClassCastException. The previous state is passed on but
        // resolve never reads it.
        return resolve((Trigger) action, (AgeGatingViewState) previous, (AgeGatingViewState) current);
    }
    
    public NavigationEvent2 resolve(
        Trigger trigger,
        AgeGatingViewState previousState,
        AgeGatingViewState nextState) {
        if (trigger instanceof Trigger.StateUpdated) {
            AgeGatingViewState.AgeGatingVariant approved = nextState.getVariant();
            // The conditional keeps approved only when it is an Approved instance, so this is just
            // an instanceof test. Approved wins before the logging branch is reached.
            if ((!(approved instanceof AgeGatingViewState.AgeGatingVariant.Approved) ? null : approved) != null) {
                return new NavigationEvent2.Exit(() -> ActionResolver.emptyResult());
            }
            // Every variant except Default is reported as an event
            AgeGatingViewState.AgeGatingVariant variant = nextState.getVariant();
            if (variant instanceof AgeGatingViewState.AgeGatingVariant.Default) {
                variant = null;
            }
            if (variant != null) {
                return new NavigationEvent2.LogEvent2(variant);
            }
            return null;
        }

        if (ObjectEquality.areEqual(trigger, Trigger.Dismiss.INSTANCE)) {
            return new NavigationEvent2.Exit(null);
        }
        return null;
    }
}
