/*
 * Holds an event type and its tracking URLs, both defaulting to empty when omitted.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class InsertionPointContentTrackingEvent @JvmOverloads constructor(
    val eventType: String = "",
    val trackingUrls: List<String> = emptyList(),
)
