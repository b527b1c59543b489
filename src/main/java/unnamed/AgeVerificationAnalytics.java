/*
 * Turns an AgeGatingEvent into a page-impression call. trackAgeVerification picks a page name from
 * the event's variant and sends it through ImpressionTracker. ageVerificationTrigger wraps that
 * method in an ActionFactory keyed to the event and EventSink types, and ageVerificationTriggers
 * returns that trigger as a one-element set.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;

public abstract class AgeVerificationAnalytics {

    public static Unit trackAgeVerification(AgeGatingEvent state, EventContext2 eventContext, EventSink eventSink) {
        String string3;
        AgeGatingViewState.AgeGatingVariant ageGatingVariant = state.getVariant();
        if (ageGatingVariant instanceof AgeGatingViewState.AgeGatingVariant.Blocked) {
            string3 = "gate";
        } else if (ageGatingVariant instanceof AgeGatingViewState.AgeGatingVariant.Error) {
            AgeGatingViewState.AgeGatingVariant ageGatingVariant2 = state.getVariant();
            // An Error variant whose reason ErrorReasonUtils recognises is named "detailed error";
            // any other Error is named "error". The variant is read from the event a second time
            // here, so the cast needs getVariant to return the same kind on both reads.
            string3 = ErrorReasonUtils.hasKnownReason((AgeGatingViewState.AgeGatingVariant.Error)ageGatingVariant2) ? "detailed error" : "error";
        } else {
            // other variants are not tracked
            return Unit.INSTANCE;
        }
        // Example: a Blocked variant gives the page name "age verification gate".
        String string7 = "age verification " + string3;
        // content_type and content_id are the same for every tracked variant; only page_name
        // varies.
        ImpressionTracker.trackPage(eventSink, eventContext,
                MapUtils2.mapOf(PairFactory.pair("page_name", string7), PairFactory.pair("content_type", "age verification"),
                PairFactory.pair("content_id", "not applicable")));
        // Unit is returned whether or not an impression was sent, so callers cannot tell the two
        // cases apart.
        return Unit.INSTANCE;
    }

    public static final ActionFactory ageVerificationTrigger() {
        // Binds trackAgeVerification to AgeGatingEvent with an EventSink tracker; the
        // arguments are cast, so other types throw ClassCastException.
        return new ActionFactory(AgeGatingEvent.class, EventSink.class,
                (state, eventContext, tracker) -> trackAgeVerification((AgeGatingEvent) state, (EventContext2) eventContext, (EventSink) tracker));
    }

    public static final Set ageVerificationTriggers() {
        return SetUtilsKt.setOf(AgeVerificationAnalytics.ageVerificationTrigger());
    }

}
