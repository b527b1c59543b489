/*
 * Builds the ad-insertion configuration for a session from the latest PCS response, choosing the
 * live or VOD ad settings by the caller's flag. Each field comes from the response when it is
 * non-null, or else from a default-constructed SgaiConfig. When the response has no ads section,
 * the defaults are returned whole. The break-progress interval sits outside the live and VOD
 * blocks, so it is applied as a last step on top of whichever block was mapped.
 */
package com.evtetec.dmp.media3.ads.pcs

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pcs.LiveConfig
import com.evtetec.dmp.internal.pcs.VodConfig
import com.evtetec.dmp.sgai.pcs.SgaiConfig

@PlaybackSessionScope
class SgaiConfigProvider internal constructor(
    private val pcsResponseProvider: PcsResponseProvider,
) {
    /**
     * Baseline built from SgaiConfig's constructor defaults; each mapper falls back to its fields
     * one by one.
     */
    private val defaults = SgaiConfig()

    /**
     * Copies only the live-relevant fields, including enableLiveDAI; VOD-only settings such as
     * slug, pause and creative filters are not passed, so they keep SgaiConfig's constructor
     * defaults, which match this baseline.
     */
    private fun mapLiveConfig(config: LiveConfig): SgaiConfig {
        return SgaiConfig(
            beaconConnectionTimeoutMs = config.beaconConnectionTimeoutMs
                ?: defaults.beaconConnectionTimeoutMs,
            beaconResponseTimeoutMs = config.beaconResponseTimeoutMs
                ?: defaults.beaconResponseTimeoutMs,
            enabled = config.enabled ?: defaults.enabled,
            enableLiveDAI = config.enableLiveDAI ?: defaults.enableLiveDAI,
            gracePeriodMs = config.gracePeriodMs ?: defaults.gracePeriodMs,
            gracePeriodDecisionLeadTimeMs = config.gracePeriodDecisionLeadTimeMs
                ?: defaults.gracePeriodDecisionLeadTimeMs,
            podResolveConnectionTimeoutMs = config.podResolveConnectionTimeoutMs
                ?: defaults.podResolveConnectionTimeoutMs,
            podResolveLeadTimeMs = config.podResolveLeadTimeMs ?: defaults.podResolveLeadTimeMs,
            podResolveResponseTimeoutMs = config.podResolveResponseTimeoutMs
                ?: defaults.podResolveResponseTimeoutMs,
            excessiveAdBufferingTimeoutMs = config.excessiveAdBufferingTimeoutMs
                ?: defaults.excessiveAdBufferingTimeoutMs,
        )
    }

    /**
     * Maps the VOD block, adding asset filtering, slug, pause and creative settings but not
     * enableLiveDAI; slugDurationMs is passed as is, with no fallback to the default.
     */
    private fun mapVodConfig(config: VodConfig): SgaiConfig {
        return SgaiConfig(
            beaconConnectionTimeoutMs = config.beaconConnectionTimeoutMs
                ?: defaults.beaconConnectionTimeoutMs,
            beaconResponseTimeoutMs = config.beaconResponseTimeoutMs
                ?: defaults.beaconResponseTimeoutMs,
            enabled = config.enabled ?: defaults.enabled,
            gracePeriodMs = config.gracePeriodMs ?: defaults.gracePeriodMs,
            gracePeriodDecisionLeadTimeMs = config.gracePeriodDecisionLeadTimeMs
                ?: defaults.gracePeriodDecisionLeadTimeMs,
            podResolveConnectionTimeoutMs = config.podResolveConnectionTimeoutMs
                ?: defaults.podResolveConnectionTimeoutMs,
            podResolveLeadTimeMs = config.podResolveLeadTimeMs ?: defaults.podResolveLeadTimeMs,
            podResolveResponseTimeoutMs = config.podResolveResponseTimeoutMs
                ?: defaults.podResolveResponseTimeoutMs,
            filterOutShortAssetForEAC3 = config.filterOutShortAssetForEAC3
                ?: defaults.filterOutShortAssetForEAC3,
            shortAssetDurationThresholdMs = config.shortAssetDurationThreshold
                ?: defaults.shortAssetDurationThresholdMs,
            slugDurationMs = config.slugDuration,
            excessiveAdBufferingTimeoutMs = config.excessiveAdBufferingTimeoutMs
                ?: defaults.excessiveAdBufferingTimeoutMs,
            pauseGracePeriodMs = config.pauseGracePeriodMs
                ?: defaults.pauseGracePeriodMs,
            pauseRequestLeadTimeMs = config.pauseRequestLeadTimeMs
                ?: defaults.pauseRequestLeadTimeMs,
            allowedCreatives = config.allowedCreativeTypes
                ?: defaults.allowedCreatives,
        )
    }

    @Suppress("CognitiveComplexMethod")
    fun getConfig(isLive: Boolean): SgaiConfig {
        // Reads the provider on every call, so each call reflects whatever response it holds at
        // that moment.
        val config = pcsResponseProvider.get()
        return config.ads?.let {
            // For example, isLive true with live.gracePeriodMs null yields defaults.gracePeriodMs
            // for that field.
            val c = if (isLive) {
                mapLiveConfig(it.live)
            } else {
                mapVodConfig(it.vod)
            }
            // Applied after mapping because this interval is read from the ads section itself
            // rather than from its live or VOD block.
            c.copy(
                breakProgressEventIntervalMs = it.breakProgressEventIntervalMs
                    ?: defaults.breakProgressEventIntervalMs
            )
        } ?: defaults
    }
}
