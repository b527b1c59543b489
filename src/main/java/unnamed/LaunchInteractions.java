/*
 * Registers three listener factories for launch events and turns a launch into one "launch
 * interaction" analytics event. The Braze and deep-link factories call static wrappers that ask
 * InteractionHandler.reportLaunch with DIRECT or DEEPLINK. NotificationOpenedEvent goes through a
 * bound reference to InteractionHandler.onLaunchInteractionEvent. reportLaunchInteraction builds
 * the parameters, joining the ids of the first TaggedItem in the context and replacing null
 * notification fields with empty strings. sendLaunchInteraction and
 * reportLaunchInteractionWithDefaults both end in it.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Builds the listener factories for app-launch events and sends the "launch interaction" analytics
 * event through the analytics receiver (EventSink).
 */
public abstract class LaunchInteractions {

    /**
     * Returns three factories, one each for BrazeNotificationEvent, NotificationOpenedEvent
     * and DeepLinkEvent. All three use one shared InteractionHandler and target EventSink.
     */
    public static final Set createListeners() {
        Class eventClass = BrazeNotificationEvent.class;
        Class receiverClass = EventSink.class;
        ActionFactory[] factories = new ActionFactory[3];
        // A single handler instance is captured by all three factories, so any state it keeps is
        // shared across the three event types.
        InteractionHandler handler = new InteractionHandler();
        // The lambda adapts the untyped three-argument callback by casting each argument, so an
        // event of another type throws ClassCastException.
        factories[0] = new ActionFactory(eventClass, receiverClass,
                (event, context, receiver) -> onLaunchInteraction(handler, (BrazeNotificationEvent) event,
                        (EventContext2) context, (EventSink) receiver));
        // Bound reference to InteractionHandler.onLaunchInteractionEvent
        final class LaunchInteractionReference extends BoundFunctionReference implements Function3 {
            public LaunchInteractionReference(Object target) {
                // The arguments give arity 3, the bound receiver, the owner class, and the name
                // and signature string of the referenced method, followed by a flag value of 0.
                super(3, target, InteractionHandler.class, "onLaunchInteractionEvent",
                        "onLaunchInteractionEvent(Lcom/evtetec/telx/braze/BrazeNotificationOpenedEvent;Lcom/evtetec/telx/TelxContextChain;Lcom/evtetec/telx/mparticle/MParticleReceiver;)V",
                        0);
            }

            /**
             * Casts the stored receiver back to InteractionHandler and forwards all three
             * arguments unchanged.
             */
            public final void handle(NotificationOpenedEvent event, EventContext2 context, EventSink sink) {
                ((InteractionHandler) receiver).onLaunchInteractionEvent(event, context, sink);
            }

            @Override
            public Object invoke(Object event, Object context, Object sink) {
                handle((NotificationOpenedEvent) event, (EventContext2) context, (EventSink) sink);
                // Returns Unit because Function3 must produce a value while the handler method is
                // void.
                return Unit.INSTANCE;
            }
        }
        factories[1] = new ActionFactory(NotificationOpenedEvent.class, EventSink.class,
                new LaunchInteractionReference(handler));
        factories[2] = new ActionFactory(DeepLinkEvent.class, EventSink.class,
                (event, context, receiver) -> onDeeplinkInteraction(handler, (DeepLinkEvent) event,
                        (EventContext2) context, (EventSink) receiver));
        // The set holds the three distinct factory objects built above.
        return SetsKt.setOf(factories);
    }

    public static final void reportLaunchInteraction(
            EventSink sink,
            EventContext2 startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText) {
        // Views the context as a sequence and keeps only TaggedItem elements. Sequences are lazy,
        // so firstOrNull stops at the first match.
        Sequence map = SequencesKt.filter(CollectionsKt.asSequence(startingContext), LaunchEventFilter.INSTANCE);

        Object firstTaggedLaunchEvent = SequencesKt.firstOrNull(map);
        TaggedItem taggedItem = (TaggedItem) firstTaggedLaunchEvent;

        // Ids are joined with ","; every argument after the separator has its default.
        String alertText = taggedItem != null ? CollectionsKt.joinToString(
                AnalyticsHelper.extractIds(taggedItem),
                /* separator = */ ",",
                /* prefix = */ "",
                /* postfix = */ "",
                /* limit = */ -1,
                /* truncated = */ "...",
                /* transform = */ null) : null;
        // The fallback applies only when the context has no TaggedItem. A TaggedItem with an empty
        // id list joins to an empty string, not "na".
        if (alertText == null) {
            alertText = "na";
        }
        String instanceSourceName = source.name();
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH makes the lowercasing independent of the device locale, so DIRECT always
        // becomes direct.
        String launchSource = instanceSourceName.toLowerCase(locale);
        // Null campaign and notification values are sent as empty strings, so all six keys are
        // present in every event.
        Map additionalParams =
                MapUtils2.mapOf(
                        PairFactory.pair("event_detail", launchSource),
                        PairFactory.pair("mktg_campaign_id", campaignId == null ? "" : campaignId),
                        PairFactory.pair("notification_id", notificationId == null ? "" : notificationId),
                        PairFactory.pair(
                                "notification_title", notificationTitle == null ? "" : notificationTitle),
                        PairFactory.pair(
                                "notification_text", notificationText == null ? "" : notificationText),
                        PairFactory.pair("personalized_alert", alertText));
        // Called through its default-argument bridge: the int 8 is a bit mask choosing which
        // parameter takes its default, and the final null is the unused marker argument.
        AnalyticsParamsKt.logEvent$default(sink, "launch interaction", startingContext, additionalParams, null, 8, null);
    }

    public static Unit onLaunchInteraction(InteractionHandler handler,
            BrazeNotificationEvent event,
            EventContext2 startingContext,
            EventSink sink) {
        // The event itself is not read, so every Braze notification launch is reported as DIRECT.
        handler.reportLaunch(LaunchSource.DIRECT, startingContext, sink);
        return Unit.INSTANCE;
    }

    public static final void sendLaunchInteraction(EventSink sink,
            EventContext2 startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText) {

        // Passes every argument through unchanged and applies no defaults.
        reportLaunchInteraction(
                sink,
                startingContext,
                source,
                campaignId,
                notificationId,
                notificationTitle,
                notificationText);
    }

    /**
     * The event is not read. Every DeepLinkEvent is reported as a DEEPLINK launch.
     */
    public static Unit onDeeplinkInteraction(InteractionHandler handler,
            DeepLinkEvent event,
            EventContext2 startingContext,
            EventSink sink) {
        handler.reportLaunch(LaunchSource.DEEPLINK, startingContext, sink);
        return Unit.INSTANCE;
    }

    // Each set bit of mask replaces the matching notification argument with null.
    public static void reportLaunchInteractionWithDefaults(EventSink sink,
            EventContext2 startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText,
            int mask,
            Object marker) {
        // The bits follow parameter positions: 8 is the fourth parameter (campaignId), 0x10 the
        // fifth, and so on up to 0x40 for the seventh. Bits 1, 2 and 4 and the marker are not
        // checked. Example: a mask of 0x30 clears notificationId and notificationTitle, which then
        // reach the map as empty strings.
        if ((mask & 8) != 0) {
            campaignId = null;
        }
        if ((mask & 0x10) != 0) {
            notificationId = null;
        }
        if ((mask & 0x20) != 0) {
            notificationTitle = null;
        }
        if ((mask & 0x40) != 0) {
            notificationText = null;
        }
        reportLaunchInteraction(
                sink,
                startingContext,
                source,
                campaignId,
                notificationId,
                notificationTitle,
                notificationText);
    }
}
