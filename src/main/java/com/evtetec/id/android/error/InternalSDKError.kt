package com.evtetec.id.android.error

/**
 * Errors raised inside the SDK.
 *
 * @property code the string representation of the [InternalSDKError]
 *
 */
sealed class InternalSDKError(val code: String) {

    /**
     * Every value here is distinct and, in this file, each one except ERROR_ALREADY_LOGGED_IN
     * backs exactly one subclass, so `code` alone tells which subclass was raised. Keep new values
     * unique. These are const vals, so Kotlin copies them into every caller at compile time, and
     * callers must be recompiled after a value changes.
     */
    object ErrorCodeNames {
        /**
         * None still carries a message, so a `code` of "NONE" does not mean the message is empty.
         */
        const val NONE = "NONE" // No Error
        const val INVALID = "INVALID" // A value associated to the error is invalid
        const val REQUEST = "REQUEST" // There was a problem with an initiated request
        /**
         * The constant name and its string differ. The `code` of Server reads "RESPONSE", so
         * anything comparing `code` strings must match on that, not on "SERVERERROR".
         */
        const val SERVERERROR = "RESPONSE" // The server has responded with an error code.
        const val UNKNOWN = "UNKNOWN" // An error that matches none of the other errors.
        /**
         * The Error subclass holds only a Throwable and no message, so any readable text comes
         * from that Throwable.
         */
        const val ERROR = "ERROR" // Wraps a source throwable
        const val NOT_INITIALIZED = "NOT_INITIALIZED" // A value is missing or has not yet been initialized.
        const val CONSENT_TOKEN_MISSING = "CONSENT_TOKEN_MISSING" // A required Consent token could not be found
        const val TOKEN_MISSING = "TOKEN_MISSING" // A required token could not be found
        const val IDENTITY_DEVICE_MISSING = "IDENTITY_DEVICE_MISSING" // No local identity device was found
        const val USER_CANCELLED = "USER_CANCELLED" // There was a User Cancelled error
        const val NOT_LOGGED_IN = "NOT_LOGGED_IN" // The user must log in to perform the requested operation
        const val GUEST_MISSING = "GUEST_MISSING" // No guest is available.
        const val SDK_ERROR = "SDK_ERROR" // An error within the SDK
        /**
         * This is the code of the NoConnectivity subclass, whose name does not match the
         * constant's name.
         */
        const val NO_CONNECTION = "NO_CONNECTION" // The user's device does not have an internet connection
        const val UNHANDLED = "UNHANDLED" // This failure was not handled properly.
        const val ERROR_ALREADY_LOGGED_IN = "ERROR_ALREADY_LOGGED_IN" // The user is already logged in.
    }

    // Generic Errors

    /**
     * There was a problem with an initiated request
     * @param message a reason for the error
     * @param data (Optional) Any specific data associated to the error that isn't a part of this class
     */
    data class Request<out T>(val message: String, val data: T? = null) :
        InternalSDKError(ErrorCodeNames.REQUEST)

    /**
     * The server has responded with an error code.
     * @param message a reason for the error
     */
    data class Server(val message: String) : InternalSDKError(ErrorCodeNames.SERVERERROR)

    /**
     * There was a User Cancelled error
     */
    data object UserCancelled : InternalSDKError(ErrorCodeNames.USER_CANCELLED)

    /**
     * A value associated to the error is invalid
     * @param message a reason for the invalid value
     */
    data class Invalid(val message: String) : InternalSDKError(ErrorCodeNames.INVALID)

    /**
     * An error that matches none of the other errors.
     * @param message a reason for the error
     */
    data class Unknown(val message: String) :
        InternalSDKError(ErrorCodeNames.UNKNOWN)

    /**
     * Carries a message under the [ErrorCodeNames.NONE] code.
     * @param message a reason for the error
     */
    data class None(val message: String) : InternalSDKError(ErrorCodeNames.NONE)

    /**
     * Wraps a throwable.
     * @param sourceError the original Throwable
     */
    data class Error(val sourceError: Throwable) : InternalSDKError(ErrorCodeNames.ERROR)

    /**
     * A value is missing or has not yet been initialized.
     * @param message a reason for the error
     */
    data class NotInitialized(val message: String) : InternalSDKError(ErrorCodeNames.NOT_INITIALIZED)

    /**
     * No Local ConsentToken was found when it was expected
     */
    data object ConsentTokenMissing :
        InternalSDKError(ErrorCodeNames.CONSENT_TOKEN_MISSING)

    /**
     * A required token could not be found
     */
    data object TokenMissing : InternalSDKError(ErrorCodeNames.TOKEN_MISSING)

    /**
     * No Local IdentityDevice was found.
     */
    data object IdentityDeviceMissing : InternalSDKError(ErrorCodeNames.IDENTITY_DEVICE_MISSING)

    /**
     * The user must log in to perform the requested operation
     */
    data object NotLoggedIn : InternalSDKError(ErrorCodeNames.NOT_LOGGED_IN)

    /**
     * No guest is available.
     */
    data object GuestMissing : InternalSDKError(ErrorCodeNames.GUEST_MISSING)

    /**
     * An error within the SDK.
     * @param message a reason for the error
     */
    data class SdkError(val message: String) : InternalSDKError(ErrorCodeNames.SDK_ERROR)

    /**
     * The user's device does not have an internet connection
     */
    data object NoConnectivity : InternalSDKError(ErrorCodeNames.NO_CONNECTION)

    /**
     * This failure was not handled properly.
     */
    data object Unhandled : InternalSDKError(ErrorCodeNames.UNHANDLED)
}
