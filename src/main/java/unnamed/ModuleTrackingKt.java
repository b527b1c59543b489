/*
 * Supplies two analytics handlers, one for PopupAcknowledgedEvent (module impression) and one for
 * AnalyticsEvent3 (module interaction), each bound to an EventSink. Both take a key from the event
 * context, lowercase the event's module name, and log a named event whose parameters combine those
 * strings.
 */
package unnamed;

import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

public abstract class ModuleTrackingKt {
   public static final Set getEventHandlers() {
      // Returns both handlers as a set.
      return SetUtilsKt.asSet(new ActionFactory[]{impressionHandler(), interactionHandler()});
   }

   public static final ActionFactory impressionHandler() {
      return new ActionFactory(PopupAcknowledgedEvent.class, EventSink.class, (event, context, sink) -> trackModuleImpression((PopupAcknowledgedEvent) event, (EventContext2) context, (EventSink) sink));
   }

   public static final ActionFactory interactionHandler() {
      return new ActionFactory(AnalyticsEvent3.class, EventSink.class, (event, context, sink) -> trackModuleInteraction((AnalyticsEvent3) event, (EventContext2) context, (EventSink) sink));
   }

   public static Unit trackModuleImpression(PopupAcknowledgedEvent value, EventContext2 ctx, EventSink sink) {
        Pair[] pairs = new Pair[5];
        String prefix = AnalyticsHelper.analyticsKey(ctx);
        String postfix = value.getModuleName();
        Locale locale = Locale.ENGLISH;
        // The getClass calls act as null checks: a null value would throw NullPointerException
        // here.
        locale.getClass();
        // A fixed English locale keeps the result independent of the device locale, for example
        // the Turkish dotted and dotless i.
        postfix = postfix.toLowerCase(locale);
        postfix.getClass();
        // For example, key "home" and module "Featured" give "home:featured".
        String action = prefix + ":" + postfix;
        pairs[0] = PairFactory.of("page_name", prefix);
        pairs[1] = PairFactory.of("content_type", prefix);
        pairs[2] = PairFactory.of("section", prefix);
        pairs[3] = PairFactory.of("event_detail", action);
        pairs[4] = PairFactory.of("module_name", postfix);
        // Logs under the name "module impression", with the five pairs as a map.
        AnalyticsParamsKt.logEvent$default(sink, "module impression", ctx, MapUtils2.mapOf(pairs), null, 8, null);
        return Unit.INSTANCE;
    }

    public static Unit trackModuleInteraction(AnalyticsEvent3 e, EventContext2 eventContext, EventSink eventSink) {
        Pair[] pairs = new Pair[7];
        String prefix = AnalyticsHelper.analyticsKey(eventContext);
        String upperModule = e.getModuleName();
        Locale locale = Locale.ENGLISH;
        locale.getClass();
        String moduleName = upperModule.toLowerCase(locale);
        moduleName.getClass();
        // For example, "home", "Featured" and detail "tap" give "home:featured:tap".
        String eventDetail = prefix + ":" + moduleName + ":" + e.getDetail();
        pairs[0] = PairFactory.of("page_name", prefix);
        pairs[1] = PairFactory.of("section", prefix);
        // section2 is always the literal "tile-group"; section3 carries the lowercased module
        // name.
        pairs[2] = PairFactory.of("section2", "tile-group");
        pairs[3] = PairFactory.of("section3", moduleName);
        pairs[4] = PairFactory.of("content_type", prefix);
        pairs[5] = PairFactory.of("event_detail", eventDetail);
        pairs[6] = PairFactory.of("module_name", moduleName);
        AnalyticsParamsKt.logEvent$default(eventSink, "module interaction", eventContext, MapUtils2.mapOf(pairs), null, 8, null);
        return Unit.INSTANCE;
    }
}
