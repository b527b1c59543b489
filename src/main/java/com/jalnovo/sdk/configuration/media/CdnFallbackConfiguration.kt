/*
 * Holds CDN fallback settings, defaulting to enabled, a timeout of 50 and a limit of 8.
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CdnFallbackConfiguration(
    val isEnabled: Boolean = true,
    val defaultTimeout: Int = 50,
    val fallbackLimit: Int = 8
)
