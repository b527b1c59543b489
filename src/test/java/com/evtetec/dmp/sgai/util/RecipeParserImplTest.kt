/*
 * Checks RecipeParserImpl.parseToInsertionsMap, which turns a recipe's insertion points into a map
 * keyed by point id. Each entry takes its type from the point's placement and its pods from the
 * point's content, in order. Auxiliary content becomes a StaticPod of one asset, and ad service
 * content becomes a RemotePod with its midroll index. With the first flag true, the slug and the
 * ad pod are removed, the emptied midroll point is left out of the map, and the bumper stays.
 */
package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.internal.pbo.InsertionPointContentSubtype
import com.evtetec.dmp.internal.pbo.InsertionPointContentType
import com.evtetec.dmp.internal.pbo.InsertionPointPlacement
import com.evtetec.dmp.internal.pbo.SgaiVodAdServiceInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodAuxiliaryInsertionPointContent
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPoint
import com.evtetec.dmp.media3.ads.mel.asListDmpInsertionPoint
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.model.InsertionPointType
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.StaticPod
import com.jalvivik.androidmediaplugin.playio.InsertionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Recipe

@RunWith(RobolectricTestRunner::class)
class RecipeParserImplTest {

    // The playback document's insertion points: a bumper before the content, then a midroll of
    // a slug and the ad service's pod.
    private val points = listOf(
        SgaiVodInsertionPoint(
            id = "pre",
            offset = 0,
            placement = InsertionPointPlacement.BUMPER_PREROLL,
            content = listOf(
                SgaiVodAuxiliaryInsertionPointContent(
                    subtype = InsertionPointContentSubtype.BRAND_BUMPER,
                    path = "https://cdn.example/bumper.m3u8",
                    duration = 5_000,
                    playoutRequired = true,
                    auxId = "aux-1",
                ),
            ),
        ),
        SgaiVodInsertionPoint(
            id = "mid",
            offset = 600,
            placement = InsertionPointPlacement.MIDROLL,
            content = listOf(
                SgaiVodAuxiliaryInsertionPointContent(subtype = InsertionPointContentSubtype.SLUG, path = "https://cdn.example/slug.m3u8"),
                SgaiVodAdServiceInsertionPointContent(midrollIndex = 2, type = InsertionPointContentType.AD_SERVICE_CONTENT, playoutRequired = true),
            ),
        ),
    )

    /**
     * Built anew for each call from the points above, converted with asListDmpInsertionPoint in
     * sgai mode.
     */
    private fun recipe() = Recipe(points.asListDmpInsertionPoint(), null, null, InsertionMode.sgai)

    @Test
    fun theDocumentsInsertionPointsBecomePodsByPlacement() {
        val map = RecipeParserImpl().parseToInsertionsMap(false, true, recipe())

        // getValue throws for a missing id, so a dropped point fails here.
        val pre = map.getValue("pre")
        assertEquals(InsertionPointType.BUMPER, pre.type)
        val bumper = (pre.pods.single() as StaticPod).assets.single()
        // The brand bumper is content, not an ad, with its path, duration and aux id copied over.
        assertEquals(AssetType.Content, bumper.type)
        assertEquals(AssetSubType.BrandBumper, bumper.subType)
        assertEquals("https://cdn.example/bumper.m3u8", bumper.uri.toString())
        assertEquals(5_000L, bumper.duration)
        assertEquals("aux-1", bumper.auxId)

        val mid = map.getValue("mid")
        assertEquals(InsertionPointType.MID_ROLL, mid.type)
        // The offset 600 is kept as the timestamp, and the point's midroll index is the ad service
        // content's midrollIndex.
        assertEquals(600L, mid.timestamp)
        assertEquals(2, mid.midRollIndex)
        // Pods keep the content's order: the slug first, then the remote pod.
        assertEquals(AssetSubType.Slug, (mid.pods[0] as StaticPod).assets.single().subType)
        assertEquals(2, (mid.pods[1] as RemotePod).midRollIndex)
    }

    @Test
    fun withAdsDisabledSlugsAndAdPodsAreDroppedAndEmptyPointsLeftOut() {
        val map = RecipeParserImpl().parseToInsertionsMap(true, true, recipe())

        assertEquals(setOf("pre"), map.keys)
        assertTrue(map.getValue("pre").pods.single() is StaticPod)
    }
}
