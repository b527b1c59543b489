package com.evtetec.id.android

import com.evtetec.id.android.error.IdentitySDKError

/**
 * Pairs a nullable result value with a nullable IdentitySDKError; both are null by default.
 */
data class APIResult<T>(val value: T? = null, val error: IdentitySDKError? = null)
