/*
 * Builds the set of analytics handlers that turn impression, view and content actions into
 * "content view" events sent to an event sink. Each handler pairs an action class with the
 * EventSink class and a callback. View actions always send a content view. Content actions send
 * one only when their content type is "podcast", adding type and id params. Both paths go through
 * sendContentView, which reads the first card item in the event context for its params and adds
 * any extra map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class ContentViewTracker {

    public static final Set createHandlers() {
        // The set holds three factories: impression, view and content, in that construction order.
        return SetUtilsKt.setOf(new ActionFactory[]{createImpressionHandler(), createViewHandler(), createPodcastHandler()});
    }

    public static final ActionFactory createImpressionHandler() {
        return new ActionFactory(ImpressionAction.class, EventSink.class, new ImpressionActionHandler());
    }

    public static final ActionFactory createViewHandler() {
        return new ActionFactory(AnalyticsViewAction.class, EventSink.class, (event, context, sink) -> trackViewEvent((AnalyticsViewAction) event, (EventContext2) context, (EventSink) sink));
    }

    public static final ActionFactory createPodcastHandler() {
        return new ActionFactory(AnalyticsContentAction.class, EventSink.class, (event, context, sink) -> trackPodcastEvent((AnalyticsContentAction) event, (EventContext2) context, (EventSink) sink));
    }

    public static Unit trackPodcastEvent(AnalyticsContentAction action, EventContext2 context, EventSink sink) {
        // Any other content type, null included, sends nothing and still returns Unit.
        if (Intrinsics.areEqual(action.getContentType(), "podcast")) {
            sendContentView(sink, context, MapUtils2.mapOf(
                    PairFactory.of("content_type", action.getContentType()),
                    PairFactory.of("content_id", action.getContentId())));
        }
        return Unit.INSTANCE;
    }

    public static Unit trackViewEvent(AnalyticsViewAction action, EventContext2 context, EventSink sink) {
        // Mask 2 marks the map as omitted, so only the card-item and page-type params are sent.
        ContentViewTracker.sendContentView$default(sink, context, null, 2, null);
        return Unit.INSTANCE;
    }

    public static Unit trackImpressionEvent(ImpressionAction action, EventContext2 context, EventSink sink) {
        throw null;
    }

    // Builds the params from the first card item in the context and sends a "content view" event.
    public static final void sendContentView(EventSink eventSink, EventContext2 context, Map map) {
        // The context is iterated as a collection. With no card items in it, cardItem is null, and
        // only the content params fallback and page type pair remain.
        Sequence cardItems = SequencesKt.filter(CollectionsKt.asSequence(context), CardItemPredicate.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardItems);
        Sequence contentParams = AnalyticsHelper.contentParamsOrEmpty(cardItem);
        Sequence keywordParams;
        if (cardItem != null) {
            keywordParams = AnalyticsHelper.keywordParams(cardItem);
        } else {
            keywordParams = null;
        }
        // The params are the content params, then keyword params if a card item was found, then a
        // page view type pair for the in-focus layout.
        Map params = MapUtils2.toMap(SequencesKt.plus(
                SequencesKt.plus(contentParams, keywordParams == null ? SequencesKt.emptySequence() : keywordParams),
                PageViewTypes.pageViewTypePair(CardLayoutType.IN_FOCUS)));
        // When map is null, params is added to itself, so the event carries just params. Otherwise
        // the extra map is added to them.
        AnalyticsParamsKt.sendEvent(eventSink, "content view", context, MapUtils2.plus(params, map == null ? params : map));
    }

    // Bit 2 of the mask marks the map argument as omitted.
    public static void sendContentView$default(EventSink eventSink, EventContext2 context, Map map, int mask, Object unused) {
        sendContentView(eventSink, context, (mask & 2) != 0 ? null : map);
    }

}
