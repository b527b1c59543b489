/*
 * Checks that Moshi, with the three insertion-point adapter factories registered, decodes an
 * insertion document into typed points. The test parses one SGAI-mode document and casts each
 * point and content item to the class it expects. A point with a top-level duration comes out as
 * an SSAI point, and one without it comes out as an SGAI point. The class of each content item
 * follows both its type field and the kind of point that holds it.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.internal.pbo.adapters.PboInsertionPointAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSgaiVodInsertionPointContentAdapterFactory
import com.evtetec.dmp.internal.pbo.adapters.PboSsaiVodInsertionPointContentAdapterFactory
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PboInsertionPointAdapterTest {
    /**
     * All three factories sit on one Moshi instance. The document mixes SGAI and SSAI points, and
     * the same AD_SERVICE_CONTENT type decodes to a different class in each, so both content
     * factories are needed.
     */
    private val moshi = Moshi.Builder()
        .add(PboInsertionPointAdapterFactory())
        .add(PboSgaiVodInsertionPointContentAdapterFactory())
        .add(PboSsaiVodInsertionPointContentAdapterFactory())
        .build()

    @Test
    fun pointsAreTypedByTheirDurationAndContentByItsType() {
        val json = """
            {"mode": "SGAI", "points": [
              {"id": "p1", "offset": 0, "placement": "PREROLL", "content": [
                {"type": "AD_SERVICE_CONTENT", "midrollIndex": 0},
                {"type": "AUXILIARY_CONTENT", "path": "/bumper.mp4", "duration": 5000,
                 "subtype": "BRAND_BUMPER", "playoutRequired": true}]},
              {"id": "p2", "offset": 600000, "placement": "MIDROLL", "duration": 30000, "content": [
                {"adMediaId": "ad-1", "type": "AD_SERVICE_CONTENT", "duration": 15000}]}
            ]}
        """.trimIndent()

        val insertion = moshi.adapter(Insertion::class.java).fromJson(json)!!

        assertEquals(InsertionMode.SGAI, insertion.mode)
        // Destructuring relies on points keeping document order: the first has no top-level
        // duration, and the second has 30000.
        val (sgai, ssai) = insertion.points!!
        // A "duration" inside the content does not make a point SSAI; only a top-level one does.
        sgai as SgaiVodInsertionPoint
        assertEquals(InsertionPointPlacement.PREROLL, sgai.placement)
        assertEquals(0, (sgai.content[0] as SgaiVodAdServiceInsertionPointContent).midrollIndex)
        // The auxiliary item keeps path, subtype and playoutRequired from the JSON, and its own
        // duration of 5000 leaves the point SGAI.
        val bumper = sgai.content[1] as SgaiVodAuxiliaryInsertionPointContent
        assertEquals("/bumper.mp4", bumper.path)
        assertEquals(InsertionPointContentSubtype.BRAND_BUMPER, bumper.subtype)
        assertTrue(bumper.playoutRequired)

        // The top-level duration of 30000 on the second point is what makes it SSAI, and its
        // offset of 600000 is kept as given.
        ssai as SsaiVodInsertionPoint
        assertEquals(30000, ssai.duration)
        assertEquals(600000, ssai.offset)
        assertEquals("ad-1", (ssai.content.single() as SsaiVodAdServiceInsertionPointContent).adMediaId)
    }
}
