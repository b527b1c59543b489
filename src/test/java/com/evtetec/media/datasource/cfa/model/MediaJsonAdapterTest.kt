/*
 * Parses media JSON with MediaJsonAdapter built on a plain Moshi instance. The tests check nested
 * per-provider tracking maps, text tracks, defaults for absent lists, and the rejection of a
 * tracking field set explicitly to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaJsonAdapterTest {

    private val adapter = MediaJsonAdapter(Moshi.Builder().build())

    @Test
    fun aFeedMediaKeepsItsTrackingPerProviderAndDefaultsWhatIsAbsent() {
        val media = adapter.fromJson(
            """{"id":"m1","duration":95,"tracking":{"conviva":{"cdn":"edge","bitrate":5}},
               |"textTracks":[{"language":"en","source":"https://cdn.example/en.vtt"}]}""".trimMargin(),
        )!!

        assertEquals("edge", media.tracking["conviva"]!!["cdn"])
        // The tracking values are untyped, so Moshi reads the JSON number 5 as the Double 5.0. The
        // typed duration field keeps 95 as an Int.
        assertEquals(5.0, media.tracking["conviva"]!!["bitrate"])
        assertEquals("https://cdn.example/en.vtt", media.textTracks.single().source)
        assertEquals(95, media.duration)
        // Neither images nor authenticationTypes appear in the input, so both come back as empty
        // collections.
        assertTrue(media.images.isEmpty() && media.authenticationTypes.isEmpty())
    }

    @Test
    fun anExplicitNullTrackingIsRefused() {
        // Writing null explicitly for tracking makes parsing throw instead of returning a media
        // object.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"id":"m1","tracking":null}""") }
    }
}
