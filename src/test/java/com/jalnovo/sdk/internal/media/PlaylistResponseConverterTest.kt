/*
 * Reads a JSON array of two insertion points through the media module's playlist converter and
 * checks that each element comes back as a concrete subtype. It also checks that the nested
 * content items inside each point are read as their own typed subclasses.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Types
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaylistResponseConverterTest {

    /**
     * Built through the module's provider function, so the test reads with whatever adapters that
     * provider registers.
     */
    private val converter = MediaModule.providesPlaylistResponseConverter()

    @Test
    fun insertionPointsAreReadAsTheirKind() {
        val json = """
            [{"id":"ssai","offset":600,"placement":"MIDROLL","duration":30,
              "content":[{"type":"AD_SERVICE_CONTENT","adMediaId":"ad-1","duration":30},
                         {"type":"AUXILIARY_CONTENT","playoutRequired":true}]},
             {"id":"sgai","offset":0,"placement":"PREROLL",
              "content":[{"type":"AD_SERVICE_CONTENT","playoutRequired":true}]}]
        """
        // The target type is List<InsertionPoint>, built with Moshi's Types so the element type is
        // kept at runtime; the non-null assertion fails the test if the converter returns null.
        val points: List<InsertionPoint> = converter.deserialize(
            Buffer().writeUtf8(json), Types.newParameterizedType(List::class.java, InsertionPoint::class.java)
        )!!

        // The first element has a duration and ad-service content with an adMediaId; the cast
        // throws ClassCastException if the converter picked another subtype.
        val ssai = points[0] as SsaiVodInsertionPoint
        assertEquals(30, ssai.duration)
        assertEquals(InsertionPointPlacement.MIDROLL, ssai.placement)
        assertEquals("ad-1", (ssai.content[0] as SsaiVodAdServiceInsertionPointContent).adMediaId)
        assertTrue(ssai.content[1] is SsaiVodAuxiliaryInsertionPointContent)
        // The second element has no duration, and its single content item sets only
        // playoutRequired, which must still read as true.
        val sgai = points[1] as SgaiVodInsertionPoint
        assertEquals(InsertionPointPlacement.PREROLL, sgai.placement)
        assertTrue(sgai.content.single().playoutRequired)
    }
}
