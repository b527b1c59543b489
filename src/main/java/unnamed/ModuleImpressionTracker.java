/*
 * Sends a "module impression" analytics event for a feed card and wraps that logic as an
 * ActionFactory. trackModuleImpression takes the page key from the event context, the section from
 * the first CardItem in that context, and the module name from the primary action title of a
 * VerticalVideoEndCard2 card. The lowercased module name is joined to the page key to form the
 * event detail, and the module's position is described from its matching feed item. createTracker
 * binds the function to PageContext and EventSink arguments.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class ModuleImpressionTracker {

    public static Unit trackModuleImpression(PageContext pageContext, EventContext eventContext, EventSink eventSink) {
        FeedLead feedLead = pageContext.getFeedLead();
        String sectionKey = AnalyticsHelper.analyticsKey(eventContext);
        // Iterates the event context lazily and keeps only CardItem elements, and firstOrNull
        // stops at the first match or gives null when there is none.
        Sequence cardItems = SequencesKt.filter(
                CollectionsKt.asSequence(eventContext),
                ContentItemFilter.INSTANCE);
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(cardItems);
        String section = cardItem != null ? cardItem.getSectionName() : null;
        // Falls back to the page key when there is no CardItem or its section name is null.
        if (section == null) {
            section = sectionKey;
        }
        CardModel card = feedLead.getCard();
        PrimaryAction action;
        CardModel.Component.VerticalVideoEndCard2 component = card instanceof CardModel.Component.VerticalVideoEndCard2 ? (CardModel.Component.VerticalVideoEndCard2) card : null;
        // This is null when the card is not a VerticalVideoEndCard2, has no primary action, or its
        // action title is null, and the empty string is then used.
        String moduleName = (component == null || (action = ElementAccessors.getPrimaryAction(component)) == null) ? null : action.getTitle();
        if (moduleName == null) moduleName = "";
        // Locale.ROOT keeps lowercasing independent of the device locale. For example, page key
        // home and title Top Picks give event_detail "home:top picks".
        String moduleNameLower = moduleName.toLowerCase(Locale.ROOT);
        String eventDetail = sectionKey + ":" + moduleNameLower;
        FeedItem moduleItem = ModuleAnalyticsKt.findModuleForItem(eventContext, feedLead);
        String str = ModuleAnalyticsKt.describePosition(moduleItem);
        EventTracking.trackEvent(
                eventSink,
                "module impression",
                eventContext,
                MapUtils2.mapOf(
                        PairUtils.pairOf("page_name", sectionKey),
                        PairUtils.pairOf("content_type", "verts"),
                        PairUtils.pairOf("section", section),
                        PairUtils.pairOf("event_detail", eventDetail),
                        PairUtils.pairOf("module_name", moduleNameLower),
                        PairUtils.pairOf("module_position_number", str)),
                null,
                8,
                null
        );
        return Unit.INSTANCE;
    }

    public static final ActionFactory createTracker() {
        return new ActionFactory(
                PageContext.class,
                EventSink.class,
                (pageContext, eventContext, eventSink) -> trackModuleImpression(
                        (PageContext) pageContext,
                        (EventContext) eventContext,
                        (EventSink) eventSink)
        );
    }

    /**
     * A sequence predicate that keeps only CardItem elements, shared through one INSTANCE.
     */
    public static final class ContentItemFilter implements Function1<Object, Boolean> {
        public static final ContentItemFilter INSTANCE = new ContentItemFilter();

        @Override
        public final Boolean invoke(Object obj) {
            return obj instanceof CardItem;
        }
    }
}
