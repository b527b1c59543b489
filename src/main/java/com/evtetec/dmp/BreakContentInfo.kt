package com.evtetec.dmp

/**
 * One piece of content inside a break (an ad, a slate, a promo). Durations are in milliseconds.
 */
public data class BreakContentInfo(
    val id: String,
    val type: BreakContentType,
    val subtype: BreakContentSubtype,
    val index: Int,
    val durationMs: Long,
    val mediaAvailability: MediaAvailabilityInfo?,
    val actions: List<BreakContentActionInfo>,
    val playoutRequired: Boolean,
    val visuals: List<BreakContentVisualInfo>,
    val clickUrl: String?,
    val openMeasurementAsset: OpenMeasurementAsset?,
    val assetUrl: String?,
    val creativeId: String?,
    val creativeFormat: String?,
)
