/*
 * Treats an age-gating error as known whenever its status reason differs from the literal
 * "reason:unknown"; hasKnownReason only delegates to isKnownReason.
 */
package unnamed;

public abstract class ErrorReasonUtils {
    public static final boolean isKnownReason(AgeGatingViewState.AgeGatingVariant.Error receiver) {
        if (!ObjectEquality.areEqual("reason:unknown", receiver.getStatus().getReason())) {
            return true;
        }
        return false;
    }

    public static final boolean hasKnownReason(AgeGatingViewState.AgeGatingVariant.Error receiver) {
        return isKnownReason(receiver);
    }
}
