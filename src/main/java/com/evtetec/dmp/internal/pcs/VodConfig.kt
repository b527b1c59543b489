/*
 * Holds configuration values decoded from JSON: timeouts, lead times, grace periods and a duration
 * threshold as nullable Longs, two nullable Boolean flags, a nullable list of allowed creative
 * types, and a slugDuration value.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.jalnovo.sdk.media.SlugDuration
import unnamed.JsonClass

/**
 * slugDuration is the only non-null property, so it is the one key the decoding adapter insists
 * on.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VodConfig(
    val beaconConnectionTimeoutMs: Long?,
    val beaconResponseTimeoutMs: Long?,
    val enabled: Boolean?,
    val gracePeriodMs: Long?,
    val gracePeriodDecisionLeadTimeMs: Long?,
    val podResolveConnectionTimeoutMs: Long?,
    val podResolveLeadTimeMs: Long?,
    val podResolveResponseTimeoutMs: Long?,
    val filterOutShortAssetForEAC3: Boolean?,
    val shortAssetDurationThreshold: Long?,
    val slugDuration: SlugDuration,
    val excessiveAdBufferingTimeoutMs: Long?,
    val pauseGracePeriodMs: Long?,
    val pauseRequestLeadTimeMs: Long?,
    val allowedCreativeTypes: List<String>?
)
