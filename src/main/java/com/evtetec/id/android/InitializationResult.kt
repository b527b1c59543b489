package com.evtetec.id.android

import com.evtetec.id.android.error.InternalSDKError

/**
 * Pairs a nullable siteConfig string with a nullable InternalSDKError; neither has a default.
 */
data class InitializationResult(val siteConfig: String?, val error: InternalSDKError?)
