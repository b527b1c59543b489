package com.evtetec.id.android.error

import androidx.annotation.Keep

/**
 * Error raised by the identity SDK, carrying an [IdentitySDKErrorCode] and a message intended
 * for developers.
 */
@Keep
data class IdentitySDKError(val code: IdentitySDKErrorCode, val developerMessage: String) : Error()
