/*
 * Builds a deep link from the base URI with event_type set to action and passes a ComponentAction
 * carrying it and feedLead to mutate. A null argument throws before anything is built.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public abstract class EventTracker {

    public static final void track(FeedLead feedLead, Function1 mutate, String action) {
        feedLead.getClass();
        mutate.getClass();
        action.getClass();
        mutate.invoke(new ComponentAction(new ComponentAction.Action2(null, Objects.requireNonNull(DeepLinks.baseUri().buildUpon().appendQueryParameter("event_type", action).build()), 1, null), feedLead, null, 4, null));
    }
}
