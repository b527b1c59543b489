package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an async personalization value to a PersonalizationUpdate event tagged with the fixed
 * eventSource. invoke casts its argument, so any other input type throws ClassCastException.
 */
public final class EventMapperFunction implements Function1 {
    public final ContentAction2 eventSource;

    public EventMapperFunction(ContentAction2 eventSource) {
        this.eventSource = eventSource;
    }

    public final FeedEvent.PersonalizationUpdate toEvent(ValueState.AsyncValue personalization) {
        Intrinsics.checkNotNullParameter(personalization, "personalization");
        return new FeedEvent.PersonalizationUpdate(this.eventSource, personalization);
    }

    @Override
    public Object invoke(Object obj) {
        return toEvent((ValueState.AsyncValue) obj);
    }
}
