/*
 * Builds and sends analytics for banner module impressions. createImpressionHandler registers
 * logModuleImpression for ModuleImpression actions, and logModuleImpression passes the
 * impression's feed lead to trackBannerImpression under the event type "module impression".
 * trackBannerImpression gathers the page name, section, module position, alert label, tap action
 * and option label from the event context and the tile's detail. It then sends one event carrying
 * a fixed set of fields, several of which use the badge text from getAlertLabel.
 */
package unnamed;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class ModuleImpressionTracker2 {
    public static Unit logModuleImpression(
            ModuleImpression impression, EventContext2 ctx, EventSink sink
    ) {
        // Each getClass call throws NullPointerException on a null argument before any work is
        // done.
        impression.getClass();
        ctx.getClass();
        sink.getClass();
        trackBannerImpression("module impression", impression.getFeedLead(), ctx, sink);
        return Unit.INSTANCE;
    }

    public final static ActionFactory createImpressionHandler() {
        // The lambda casts the untyped action, context and sink back to their concrete types; a
        // value of the wrong type fails with ClassCastException.
        return new ActionFactory(ModuleImpression.class, EventSink.class, (action, context, sink) ->
            logModuleImpression((ModuleImpression) action, (EventContext2) context, (EventSink) sink));
    }

    public final static String getAlertLabel(CardModel detail) {
        detail.getClass();
        // Only breaking-news details carry a badge, so any other detail type yields "na".
        if (detail instanceof AbcBreakingNewsComponentDetail) {
            // Each known badge maps to a lowercase label; for example, WEATHER_ALERTS gives
            // "weather alerts".
            switch (((AbcBreakingNewsComponentDetail) detail).getBadge()) {
                case BREAKING_NEWS:
                    return "breaking news";
                case DEVELOPING_NEWS:
                    return "developing news";
                case WEATHER_ALERT:
                    return "weather alert";
                case WEATHER_ALERTS:
                    return "weather alerts";
                default:
                    Unreachable.fail();
                    return null;
            }
        }
        return "na";
    }

    public final static void trackBannerImpression(
            String type,
            FeedLead tile,
            EventContext2 ctx,
            EventSink sink
    ) {
        type.getClass();
        tile.getClass();
        ctx.getClass();
        sink.getClass();

        String page_name = AnalyticsHelper.analyticsKey(ctx);
        Sequence items = CollectionUtilsKt.getItems(ctx);
        CardItemTypeFilter compute = CardItemTypeFilter.INSTANCE;
        Sequence result = SequencesKt.filter(items, compute);
        result.getClass();
        // The section is the label of the first CardItem in the context's items; if there is none,
        // or its label is null, the page name is used.
        CardItem cardItem = (CardItem) SequencesKt.firstOrNull(result);
        String section = null;
        if (cardItem != null) {
            section = cardItem.getLabel();
        }
        if (section == null) {
            section = page_name;
        }
        ModulePosition position = ModuleAnalyticsKt.findModuleForItem(ctx, tile);
        String tap_action;
        CardModel crd = tile.getDetail();
        // The tap action is the last path segment of the detail's tap URI, so a path ending in
        // /story/123 gives "123"; a non-breaking detail, a missing URI or an empty path leaves
        // "na".
        if (crd instanceof AbcBreakingNewsComponentDetail) {
            AbcBreakingNewsComponentDetail abc = (AbcBreakingNewsComponentDetail) crd;
            Uri act = abc.getTapAction();
            tap_action = "na";
            if (act != null) {
                List<String> segments = act.getPathSegments();
                if (segments != null) {
                    String segment = (String) CollectionsKt.lastOrNull(segments);
                    if (segment != null) {
                        tap_action = segment;
                    }
                }
            }
        }
        else {
            tap_action = "na";
        }

        String alert_label = getAlertLabel(tile.getDetail());

        Sequence itemsn = CollectionUtilsKt.getItems(ctx);
        Function1 compute2 = ResultTypeFilter.INSTANCE;

        Sequence result2 = SequencesKt.filter(itemsn, compute2);
        result2.getClass();
        // The option label is the value of the first TaggedItem in the context, or "na" when there
        // is none or its value is null.
        TaggedItem resolvedItem = (TaggedItem) SequencesKt.firstOrNull(result2);
        String option_label = "na";
        if (resolvedItem != null) {
            String value = resolvedItem.getValue();
            if (value != null) {
                option_label = value;
            }
        }
        // The fields are joined with colons; for example, option "na", page "home", alert
        // "breaking news" and tap "123" give "na:home:breaking news:123".
        String event_detail = option_label + ":" + page_name + ":" + alert_label + ":" + tap_action;
        CardModel dn = tile.getDetail();
        String primaryText;
        if (dn instanceof AbcBreakingNewsComponentDetail) {
            primaryText = ((AbcBreakingNewsComponentDetail) dn).getPrimaryText();
        } else {
            primaryText = null;
        }
        // A missing primary text becomes an empty content name rather than null.
        String name = primaryText == null ? "" : primaryText;
        // content_id and editorial_content_id prefix the detail's id with the alert label, so one
        // story gets different ids under different badges; content_type, section2 and
        // banner_status are fixed.
        AnalyticsParamsKt.sendEvent$default(sink, type, ctx,
                MapUtils2.mapOf(PairFactory.create("page_name", page_name), PairFactory.create("content_type", "banner"),
                PairFactory.create("content_name", name), PairFactory.create("section", section),
                PairFactory.create("section2", "tile group"), PairFactory.create("section3", alert_label),
                PairFactory.create("content_id", alert_label + ":" + tile.getDetail().getId()),
                PairFactory.create("module_name", alert_label),
                PairFactory.create("location", ModuleAnalyticsKt.describePosition(position)),
                PairFactory.create("event_detail", event_detail), PairFactory.create("story_id", tile.getDetail().getId()),
                PairFactory.create("banner_status", "on"),
                PairFactory.create("editorial_content_id", alert_label + ":" + tile.getDetail().getId()),
                PairFactory.create("editorial_content_type", "banner")),
                null, 8, null);
    }
}
