/*
 * Static argument checks that report a problem through a fail helper instead of returning a
 * result. They cover SDK activation, impression owner and kind combinations, null values, string
 * length and emptiness.
 */
package unnamed;

import android.text.TextUtils;

public abstract class OmValidation {
    public static void checkActivated() {
        if (!OmSdkState.isActivated()) {
            // Unlike the other checks, this one reports through CoroutineErrors.fail.
            CoroutineErrors.fail("Method called before OM SDK activation");
        }
    }

    public static void validateImpression(ImpressionOwner owner, ImpressionKind type, CreativeKind creativeType) {
        if (owner == ImpressionOwner.NONE) {
            Preconditions6.fail("Impression owner is none");
            // Once the owner is NONE, the JavaScript rules below are not checked.
            return;
        }
        // DEFINED_BY_JAVASCRIPT, for either the impression kind or the creative kind, is rejected
        // only with a NATIVE owner; the impression kind is checked first, and at most one failure
        // is reported.
        if (type == ImpressionKind.DEFINED_BY_JAVASCRIPT && owner == ImpressionOwner.NATIVE) {
            Preconditions6.fail("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else if (creativeType == CreativeKind.DEFINED_BY_JAVASCRIPT && owner == ImpressionOwner.NATIVE) {
            Preconditions6.fail("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
    }

    public static void checkNotNull(Object o, String failureMessage) {
        if (o == null) {
            Preconditions6.fail(failureMessage);
        }
    }

    public static void checkMaxLength(String s, int maxLength, String failureMessage) {
        // s must not be null, and a length equal to maxLength passes, so 10 characters with a
        // maximum of 10 raise no failure.
        if (s.length() > maxLength) {
            Preconditions6.fail(failureMessage);
        }
    }

    public static void checkNotEmpty(String str, String failureMessage) {
        // TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(str)) {
            Preconditions6.fail(failureMessage);
        }
    }
}
