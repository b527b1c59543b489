/*
 * Holds three required boolean flags that describe a session's features.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SessionFeatures(
    val coPlay: Boolean,
    val download: Boolean,
    val noAds: Boolean
)
