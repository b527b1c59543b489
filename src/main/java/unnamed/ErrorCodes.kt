package unnamed

import com.evtetec.id.android.error.IdentitySDKErrorCode

/**
 * The app's error codes for a failed sign-in flow: one for each code of the identity SDK, and
 * UNKNOWN for a failure that carries none.
 */
enum class ErrorCodes {
    AGE_GATED,
    ALREADY_LOGGED_IN,
    ALREADY_OPTED_IN,
    EMAIL_MISMATCH,
    GUEST_MISSING,
    INVALID_CONFIG,
    INVALID_EMAIL,
    INVALID_JSON,
    INVALID_LOCATION,
    INVALID_PROMOTION_ID,
    INVALID_STATE,
    INVALID_VALUE,
    LOW_TRUST,
    MISSING_VALUE,
    NO_CONNECTION,
    NO_VALID_CAMPAIGN,
    NOT_LOGGED_IN,
    SERVICE_FAILURE,
    TIMED_OUT,
    USER_CANCELLED,
    USER_LOGGED_OUT,
    UNKNOWN,
}

/** Maps an SDK error code to the app's code of the same name; none (or UNKNOWN_ERROR) is UNKNOWN. */
fun errorCodeFrom(code: IdentitySDKErrorCode?): ErrorCodes =
    ErrorCodes.entries.firstOrNull { it.name == code?.name } ?: ErrorCodes.UNKNOWN
