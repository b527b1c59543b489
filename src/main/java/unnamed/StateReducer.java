/*
 * Reducer that turns each ScreenEvent into a new ScreenState, built with copy$default or a fresh
 * constructor. Loading content rebuilds the lead map, Dismiss and Back change only the status, and
 * saving scroll replaces only the scroll state. Retry wraps the current status, and Refresh and
 * NavigateToEntity return the state unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StateReducer implements Reducer {
    @Override
    public EventPayload2 reduce(EventPayload2 state, UiAction action) {
        return reduceState((ScreenState) state, (ScreenEvent) action);
    }

    public ScreenState reduceState(ScreenState state, ScreenEvent event) {
        state.getClass();
        event.getClass();
        if (event instanceof ScreenEvent.LoadContent) {
            return handleLoaded((ScreenEvent.LoadContent) event);
        }
        if (ObjectEquality.areEqual(event, ScreenEvent.Dismiss.INSTANCE)) {
            // In copy$default a set mask bit keeps the original field. Mask 3 keeps the first two
            // fields and replaces only the status, so Dismiss sets Loading and Back sets Error.
            return ScreenState.copy$default(state, null, null, ContentStatus.Loading.INSTANCE, 3, null);
        }
        if (ObjectEquality.areEqual(event, ScreenEvent.Back.INSTANCE)) {
            return ScreenState.copy$default(state, null, null, ContentStatus.Error.INSTANCE, 3, null);
        }
        if (ObjectEquality.areEqual(event, ScreenEvent.Refresh.INSTANCE)) {
            return state;
        }
        if (event instanceof ScreenEvent.SaveScrollState) {
            // Mask 5 keeps the first and third fields, so only the scroll state changes.
            return ScreenState.copy$default(state, null, ((ScreenEvent.SaveScrollState) event).getScrollState(), null, 5, null);
        }
        if (event instanceof ScreenEvent.NavigateToEntity) {
            return state;
        }
        if (ObjectEquality.areEqual(event, ScreenEvent.Retry.INSTANCE)) {
            return handleRetry(state);
        }
        Unreachable.fail();
        return null;
    }

    public final ScreenState handleLoaded(ScreenEvent.LoadContent event) {
        // Leads are keyed by detail id in insertion order; a repeated id keeps its first position
        // but holds the later lead. Mask 2 below leaves the scroll state at its default.
        Map leadsById = new LinkedHashMap();
        Iterator iterator = event.getItems().iterator();

        while (iterator.hasNext()) {
            FeedLead lead = (FeedLead) iterator.next();
            Object key = lead.detail().getId();
            leadsById.put(key, lead);
        }

        return new ScreenState(leadsById, null, ContentStatus.Loaded.INSTANCE, 2, null);
    }

    public final ScreenState handleRetry(ScreenState state) {
        // An existing Retrying is unwrapped, so retries never nest. Error becomes Retrying(Error),
        // and a second retry still gives Retrying(Error).
        return ScreenState.copy$default(state, null, null,
                new ContentStatus.Retrying(state.getStatus() instanceof ContentStatus.Retrying ?
                        ((ContentStatus.Retrying) state.getStatus()).getPrevious() : state.getStatus()), 3, null);
    }
}
