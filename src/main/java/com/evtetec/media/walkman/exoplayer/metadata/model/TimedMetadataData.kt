/*
 * Holds one timed-metadata payload read from JSON. Every field is nullable; duration defaults to
 * 0.0 and the others to null. Three JSON keys map to renamed properties.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class TimedMetadataData(
    val duration: Double? = 0.0,
    @JsonName(name = "adID") val adId: String? = null,
    val adUnit: String? = null,
    val api: String? = null,
    val creative: String? = null,
    @JsonName(name = "creativeID") val creativeId: String? = null,
    @JsonName(name = "customer_events") val customerEvents: Map<String, List<String>?>? = null,
    val events: Map<String, List<String>?>? = null
)
