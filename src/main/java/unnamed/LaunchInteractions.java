package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.Sequence;

/**
 * Builds the listener factories for app-launch events and sends the "launch interaction" analytics
 * event through an MParticleReceiver.
 */
public abstract class LaunchInteractions {

    /**
     * Returns three factories, one each for BrazeNotificationEvent, BrazeNotificationOpenedEvent
     * and DeeplinkEvent. All three use one shared InteractionHandler and target MParticleReceiver.
     */
    public static final Set createListeners() {
        Class eventClass = BrazeNotificationEvent.class;
        Class receiverClass = MParticleReceiver.class;
        ActionFactory[] factories = new ActionFactory[3];
        InteractionHandler handler = new InteractionHandler();
        // The event itself is not read. Every BrazeNotificationEvent is reported as a DIRECT
        // launch.
        factories[0] = new ActionFactory(eventClass, receiverClass,
                (event, context, receiver) -> onLaunchInteraction(handler, (BrazeNotificationEvent) event,
                        (TelxContextChain) context, (MParticleReceiver) receiver));
        // Bound reference to InteractionHandler.onLaunchInteractionEvent
        final class LaunchInteractionReference extends BoundFunctionReference implements Function3 {
            public LaunchInteractionReference(Object target) {
                // Arity 3, plus the name and JVM signature of the bound method. Keep these strings
                // in step if that method's parameters change.
                super(3, target, InteractionHandler.class, "onLaunchInteractionEvent",
                        "onLaunchInteractionEvent(Lcom/evtetec/telx/braze/BrazeNotificationOpenedEvent;Lcom/evtetec/telx/TelxContextChain;Lcom/evtetec/telx/mparticle/MParticleReceiver;)V",
                        0);
            }

            public final void handle(BrazeNotificationOpenedEvent event, TelxContextChain context, MParticleReceiver sink) {
                ((InteractionHandler) receiver).onLaunchInteractionEvent(event, context, sink);
            }

            @Override
            public Object invoke(Object event, Object context, Object sink) {
                handle((BrazeNotificationOpenedEvent) event, (TelxContextChain) context, (MParticleReceiver) sink);
                // A Function3 must return a value, so Unit.INSTANCE stands in for no result.
                return Unit.INSTANCE;
            }
        }
        factories[1] = new ActionFactory(BrazeNotificationOpenedEvent.class, MParticleReceiver.class,
                new LaunchInteractionReference(handler));
        factories[2] = new ActionFactory(DeeplinkEvent.class, MParticleReceiver.class,
                (event, context, receiver) -> onDeeplinkInteraction(handler, (DeeplinkEvent) event,
                        (TelxContextChain) context, (MParticleReceiver) receiver));
        return SetUtils.setOf(factories);
    }

    /**
     * A null notification field is sent as an empty string. personalized_alert is "na" when the
     * context chain holds no TaggedItem.
     */
    public static final void reportLaunchInteraction(
            MParticleReceiver sink,
            TelxContextChain startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText) {
        // Only the first TaggedItem found along the context chain is used. Any later ones are
        // ignored.
        Sequence map = SequenceUtils.filter(CollectionUtilsKt.asSequence(startingContext), LaunchEventFilter.INSTANCE);

        Object firstTaggedLaunchEvent = SequenceUtils.firstOrNull(map);
        TaggedItem taggedItem = (TaggedItem) firstTaggedLaunchEvent;

        // Ids are joined with ",". The mask 62 is binary 111110, which marks every argument after
        // the separator as defaulted, so the null and 0 passed for them are not used.
        String alertText = taggedItem != null ? CollectionUtilsKt.joinToString(
                AnalyticsHelper.extractIds(taggedItem),
                /* separator = */ ",",
                /* prefix = */ null,
                /* postfix = */ null,
                /* limit = */ 0,
                /* truncated = */ null,
                /* transform = */ null,
                62,
                null) : null;
        if (alertText == null) {
            alertText = "na";
        }
        String instanceSourceName = source.name();
        // A fixed locale keeps the value the same on every device. Under a Turkish locale, for
        // example, "I" would lowercase to a dotless i. Example: DEEPLINK becomes "deeplink".
        Locale locale = Locale.ENGLISH;
        String launchSource = instanceSourceName.toLowerCase(locale);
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
        // Mask 8 leaves the last argument at its default, so the trailing null is not used.
        AnalyticsParamsKt.trackEvent(sink, "launch interaction", startingContext, additionalParams, null, 8, null);
    }

    public static Unit onLaunchInteraction(InteractionHandler handler,
            BrazeNotificationEvent event,
            TelxContextChain startingContext,
            MParticleReceiver sink) {
        handler.reportLaunch(LaunchSource.DIRECT, startingContext, sink);
        return Unit.INSTANCE;
    }

    /**
     * Passes the same arguments straight to reportLaunchInteraction.
     */
    public static final void sendLaunchInteraction(MParticleReceiver sink,
            TelxContextChain startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText) {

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
     * The event is not read. Every DeeplinkEvent is reported as a DEEPLINK launch.
     */
    public static Unit onDeeplinkInteraction(InteractionHandler handler,
            DeeplinkEvent event,
            TelxContextChain startingContext,
            MParticleReceiver sink) {
        handler.reportLaunch(LaunchSource.DEEPLINK, startingContext, sink);
        return Unit.INSTANCE;
    }

    // Each set bit of mask replaces the matching notification argument with null.
    public static void reportLaunchInteractionWithDefaults(MParticleReceiver sink,
            TelxContextChain startingContext,
            LaunchSource source,
            String campaignId,
            String notificationId,
            String notificationTitle,
            String notificationText,
            int mask,
            Object marker) {
        // Bits 8, 0x10, 0x20 and 0x40 map to the four notification arguments in order. Lower bits
        // change nothing here, and marker is never read. Example: mask 0x30 clears notificationId
        // and notificationTitle, which are then sent as "".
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
