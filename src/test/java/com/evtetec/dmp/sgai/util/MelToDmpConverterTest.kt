/*
 * Checks how ads read from the ad server's JSON become player assets. Each ad is parsed by a Moshi
 * adapter and turned into an internal asset by toInternalVideoAsset or toInternalPauseAsset. The
 * list then goes through MelToDmpConverter.convertToDmpAsset, which keeps list order. The tests
 * cover an ad with a single video object, one with only a videos list, and a pause ad with no
 * video.
 */
package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.model.Ad
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MelToDmpConverterTest {

    // The ad server's creatives carry raw JSON (dml), read as the resolver's Moshi reads it.
    private val adapter = Moshi.Builder().add(RawJsonString::class.java, RawJsonAdapter()).build().adapter(Ad::class.java)

    @Test
    fun theResolvedAdsOfAPodBecomeThePlayersAssetsInTheirOrder() {
        val first = adapter.fromJson(
            """{"id":"ad-1","slot-number":3,"duration-ms":15000,"click-url":"https://ads.example/click",
               "open-measurements":[{"vendor-key":"v","javascript-resource":"https://om.example/om.js"}],
               "creative":{"id":"cr-1","sub-class":".VideoCreative","format":"video",
                 "video":{"media-url":"https://cdn.example/ad1.m3u8","media-id":"m-1","duration-ms":14800,
                   "tracking-events":[{"event-type":"start","tracking-urls":["https://ads.example/start"]}]}}}"""
        )!!
        // No video object, only a videos list; it also has no format, click URL or open
        // measurements.
        val second = adapter.fromJson(
            """{"id":"ad-2","slot-number":4,"duration-ms":30000,
               "creative":{"id":"cr-2","sub-class":".Other","videos":[{"media-url":"https://cdn.example/ad2.m3u8","duration-ms":29900}]}}"""
        )!!

        val internal = listOf(first, second).map { it.toInternalVideoAsset(AssetType.LinearAd)!! }
        val assets = MelToDmpConverter.convertToDmpAsset(internal)

        // The asset id is the video's media-id, so the second ad, whose video has none, gets null
        // rather than its ad id.
        assertEquals(listOf("m-1", null), assets.map { it.id })
        assertEquals(listOf(0, 1), assets.map { it.index })
        // Indexes follow list position, and the internal assets carry the same ones after
        // conversion.
        assertEquals(listOf(0, 1), internal.map { it.index })
        assertEquals(listOf(3, 4), assets.map { it.slotNumber })
        // Durations come from the creative's video (14800, 29900), not the ad's duration-ms
        // (15000, 30000).
        assertEquals(listOf(14_800L, 29_900L), assets.map { it.durationMs })
        assertEquals("https://cdn.example/ad1.m3u8", assets[0].stream.toString())
        assertEquals(listOf("video", null), assets.map { it.format })
        assertEquals(listOf(".VideoCreative", ".Other"), assets.map { it.creativeSubClass })
        assertEquals("https://ads.example/click", assets[0].clickUrl)
        assertEquals("https://om.example/om.js", assets[0].openMeasurementVendors!!.single().javascriptResource)
        // An ad without open measurements gets an empty list, not null.
        assertEquals(emptyList<Any>(), assets[1].openMeasurementVendors)
        assertEquals(listOf("start"), internal[0].trackings.map { it.eventType })
    }

    @Test
    fun aPauseAdWithoutVideoGetsAPlaceholderStreamInTheFirstSlot() {
        val ad = adapter.fromJson(
            """{"id":"pause-1","duration-ms":5000,"creative":{"id":"cr-p","sub-class":".OutstreamDxcCreative","format":"html",
               "tracking-events":[{"event-type":"impression","tracking-urls":["https://ads.example/imp"]}]}}"""
        )!!

        val asset = MelToDmpConverter.convertToDmpAsset(listOf(ad.toInternalPauseAsset(AssetType.InteractiveAd)!!)).single()

        assertEquals("blank:empty", asset.stream.toString())
        // With no slot-number in the JSON the slot is 0, and with no video the duration is the
        // ad's own 5000 ms.
        assertEquals(0, asset.slotNumber)
        assertEquals(5_000L, asset.durationMs)
        assertEquals(AssetType.InteractiveAd, asset.type)
    }
}
