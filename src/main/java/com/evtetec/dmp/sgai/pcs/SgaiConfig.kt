package com.evtetec.dmp.sgai.pcs

import com.evtetec.dmp.internal.pcs.PcsResponse
import com.jalnovo.sdk.media.SlugDuration

/**
 * The server-guided ads settings of the player configuration (PCS), live or VOD, as
 * SgaiConfigProvider maps them. SgaiConfig() is the fallback for a response without ads or a
 * missing field: ads on, live DAI off, no grace periods or lead times, no short-asset filter, no
 * creatives allowed beyond the defaults, the PCS network timeouts and the PCS slug and progress
 * interval defaults.
 */
data class SgaiConfig(
    val beaconConnectionTimeoutMs: Long = PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
    val beaconResponseTimeoutMs: Long = PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
    val enabled: Boolean = true,
    val enableLiveDAI: Boolean = false,
    val gracePeriodMs: Long = 0L,
    val gracePeriodDecisionLeadTimeMs: Long = 0L,
    val podResolveConnectionTimeoutMs: Long = PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
    val podResolveLeadTimeMs: Long = 0L,
    val podResolveResponseTimeoutMs: Long = PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
    val excessiveAdBufferingTimeoutMs: Long = PcsResponse.DEFAULT_READ_AND_CONNECT_TIMEOUT_MS,
    val filterOutShortAssetForEAC3: Boolean = false,
    val shortAssetDurationThresholdMs: Long = 0L,
    val slugDurationMs: SlugDuration = PcsResponse.DEFAULT_SLUG_DURATION,
    val pauseGracePeriodMs: Long = 0L,
    val pauseRequestLeadTimeMs: Long = 0L,
    val allowedCreatives: List<String> = emptyList(),
    val breakProgressEventIntervalMs: Long = PcsResponse.DEFAULT_TIMELINE_PROGRESS_EVENT_INTERVAL_MS,
)
