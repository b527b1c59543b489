/*
 * Pairs an event type with its tracking URLs, both defaulting to empty, and JvmOverloads also
 * gives Java callers shorter constructors.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointContentTrackingEvent @JvmOverloads constructor(
    val eventType: String = "",
    val trackingUrls: List<String> = emptyList()
)
