/*
 * Checks that the Moshi JSON adapters for MediaX assets and timeline markers read snake_case
 * fields, and that into() converts them to the ad engine's types. This includes the fallbacks for
 * a missing slot and a blank interstitial id.
 */
package com.jalvivik.nve.player.mel.adapter

import com.evtetec.dmp.OpenMeasurementVendor
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaXAdaptersTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun anEngineAssetWithoutSlotTakesItsIndexAndBecomesTheAdEnginesAsset() {
        // trimMargin strips the leading bars, and the newlines left between fields are ordinary
        // JSON whitespace.
        val asset = MediaXAssetJsonAdapter(moshi).fromJson(
            """{"id":"a1","stream":"https://ads.example/a1.m3u8","asset_type":"LinearAd","index":2,
               |"click_url":"https://ads.example/click","duration":15000,"playout_required":true,
               |"open_measurement_vendors":[{"vendor_key":"v","javascript_resource":"https://om.example/v.js",
               |"verification_parameters":"p"}]}""".trimMargin(),
        )!!.into()

        // The JSON has no slot field, so the asset's index 2 becomes its slot number.
        assertEquals(2, asset.slotNumber)
        assertEquals(AssetType.LinearAd, asset.type)
        assertEquals("https://ads.example/a1.m3u8", asset.stream.toString())
        assertEquals("https://ads.example/click", asset.clickUrl)
        // Each vendor's vendor_key, javascript_resource and verification_parameters fill
        // OpenMeasurementVendor in that order.
        assertEquals(listOf(OpenMeasurementVendor("v", "https://om.example/v.js", "p")), asset.openMeasurementVendors)
    }

    @Test
    fun aTimelineMarkerWithABlankInterstitialIdIsKeyedByItsBreak() {
        val marker = MediaXTimelineMarkerJsonAdapter(moshi)
            .fromJson("""{"position":30000,"interstitial_id":"  ","break_id":"b1"}""")!!.into()

        // The interstitial id holds only spaces, so the marker id comes from break_id. With no end
        // field, the end position stays null.
        assertEquals("b1", marker.id)
        assertEquals(30000L, marker.startPositionMs)
        assertNull(marker.endPositionMs)
    }
}
