/*
 * Checks that the SGAI config provider reads the ads section of the stored PCS response and picks
 * the live or VOD subsection according to isLive. Values that are set are copied onto a default
 * SgaiConfig. Nulls keep their defaults, and so do fields that only the other subsection carries.
 * The break progress interval sits beside both subsections and is applied to whichever one is
 * chosen; if the response has no ads section, the result is a plain default SgaiConfig.
 */
package com.evtetec.dmp.media3.ads.pcs

import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pcs.Ads
import com.evtetec.dmp.internal.pcs.LiveConfig
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.pcs.VodConfig
import com.evtetec.dmp.sgai.pcs.SgaiConfig
import com.jalnovo.sdk.media.SlugDuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SgaiConfigProviderTest {

    /**
     * Positional live config; the assertions read 1_000 as the beacon connection timeout, false as
     * enabled, true as live DAI, 30_000 as the grace period and 8_000 as the pod resolve lead
     * time.
     */
    private val live = LiveConfig(1_000, null, false, true, 30_000, null, null, 8_000, null, null)
    /**
     * Named VOD config. shortAssetDurationThreshold comes out as shortAssetDurationThresholdMs and
     * allowedCreativeTypes as allowedCreatives, and every null field is expected to keep its
     * default.
     */
    private val vod = VodConfig(
        beaconConnectionTimeoutMs = null, beaconResponseTimeoutMs = 2_000, enabled = null,
        gracePeriodMs = null, gracePeriodDecisionLeadTimeMs = null, podResolveConnectionTimeoutMs = 12_000,
        podResolveLeadTimeMs = null, podResolveResponseTimeoutMs = null, filterOutShortAssetForEAC3 = true,
        shortAssetDurationThreshold = 4_000, slugDuration = SlugDuration.SLUG_500_MS,
        excessiveAdBufferingTimeoutMs = null, pauseGracePeriodMs = null, pauseRequestLeadTimeMs = 5_000,
        allowedCreativeTypes = listOf("dxc-pause-base"),
    )

    /**
     * Each call builds a fresh response holder, so tests share no stored response.
     */
    private fun provider(ads: Ads?) = SgaiConfigProvider(PcsResponseProvider().apply { setResponse(PcsResponse(ads = ads)) })

    @Test
    fun liveAndVodTakeTheirOwnSectionAndMissingFieldsKeepTheDefaults() {
        val provider = provider(Ads(vod, live, breakProgressEventIntervalMs = 250))
        val defaults = SgaiConfig()

        val liveConfig = provider.getConfig(isLive = true)
        val vodConfig = provider.getConfig(isLive = false)

        // enabled comes from the live section's false value.
        assertFalse(liveConfig.enabled)
        assertEquals(true, liveConfig.enableLiveDAI)
        assertEquals(1_000L, liveConfig.beaconConnectionTimeoutMs)
        // The live section leaves the beacon response timeout null, so the default survives.
        assertEquals(defaults.beaconResponseTimeoutMs, liveConfig.beaconResponseTimeoutMs)
        assertEquals(30_000L, liveConfig.gracePeriodMs)
        assertEquals(8_000L, liveConfig.podResolveLeadTimeMs)
        // VOD-only settings stay at their defaults for live
        assertEquals(defaults.allowedCreatives, liveConfig.allowedCreatives)
        assertEquals(defaults.pauseRequestLeadTimeMs, liveConfig.pauseRequestLeadTimeMs)

        // The VOD section's enabled is null, and enableLiveDAI has no VOD source at all, so both
        // stay at their defaults.
        assertEquals(defaults.enabled, vodConfig.enabled)
        assertEquals(defaults.enableLiveDAI, vodConfig.enableLiveDAI)
        assertEquals(2_000L, vodConfig.beaconResponseTimeoutMs)
        assertEquals(12_000L, vodConfig.podResolveConnectionTimeoutMs)
        assertEquals(true, vodConfig.filterOutShortAssetForEAC3)
        assertEquals(4_000L, vodConfig.shortAssetDurationThresholdMs)
        assertEquals(5_000L, vodConfig.pauseRequestLeadTimeMs)
        assertEquals(listOf("dxc-pause-base"), vodConfig.allowedCreatives)

        // the shared progress interval is applied to both
        assertEquals(250L, liveConfig.breakProgressEventIntervalMs)
        assertEquals(250L, vodConfig.breakProgressEventIntervalMs)
    }

    @Test
    fun aResponseWithoutAdsGivesTheDefaultsAndAMissingIntervalKeepsItsDefault() {
        // Null ads gives a config equal to the default in every field.
        assertEquals(SgaiConfig(), provider(null).getConfig(isLive = false))
        // Ads built without an interval argument leave the default interval in place.
        assertEquals(
            SgaiConfig().breakProgressEventIntervalMs,
            provider(Ads(vod, live)).getConfig(isLive = true).breakProgressEventIntervalMs,
        )
    }
}
