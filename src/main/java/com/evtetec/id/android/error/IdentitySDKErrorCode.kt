package com.evtetec.id.android.error

import androidx.annotation.Keep

/**
 * Error Codes representing the class of failure encountered when running operations through the
 * identity SDK. These can be used to programmatically determine the failure encountered.
 * For a detailed explanation of the failure, see [IdentitySDKError.developerMessage].
 */
@Keep
public enum class IdentitySDKErrorCode {
    /** The operation is blocked by an age gate. */
    AGE_GATED,

    /** A user is already logged in. */
    ALREADY_LOGGED_IN,

    /** The currently logged in account opt-in state already matches the requested state. */
    ALREADY_OPTED_IN,

    /** Two email addresses that should match do not. */
    EMAIL_MISMATCH,

    /** No guest is available for the requested operation. */
    GUEST_MISSING,

    /** The SDK configuration is invalid. */
    INVALID_CONFIG,

    /** An email address is invalid. */
    INVALID_EMAIL,

    /** Parsing the provided JSON string failed.*/
    INVALID_JSON,

    /** A provided location is invalid. */
    INVALID_LOCATION,

    /** A promotion id is invalid. */
    INVALID_PROMOTION_ID,

    /** An operation was requested at an invalid time. */
    INVALID_STATE,

    /** An invalid value was passed to the operation. */
    INVALID_VALUE,

    /** The operation was blocked due to low trust. */
    LOW_TRUST,

    /** A required value for the operation was missing. */
    MISSING_VALUE,

    /** The user did not have a valid network connection to perform the specified operation. */
    NO_CONNECTION,

    /** There are no campaigns available.*/
    NO_VALID_CAMPAIGN,

    /** A user must sign in to perform the requested operation. */
    NOT_LOGGED_IN,

    /** A service call failed. */
    SERVICE_FAILURE,

    /** An action timed out. */
    TIMED_OUT,

    /** An unknown error was encountered that does not match any other known errors. */
    UNKNOWN_ERROR,

    /** The user cancelled the operation. */
    USER_CANCELLED,

    /** The user has been logged out. */
    USER_LOGGED_OUT,
}
