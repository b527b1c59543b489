/*
 * Checks that playlists parsed by the factory's parser keep their date-range tags, so that
 * DateRangeData can pick out the interstitial ranges. Of the two ranges that start at the same
 * time, only the interstitial one is returned, with its attributes intact. Adding the same tags a
 * second time returns nothing new.
 */
package com.evtetec.dmp.media3.extractor

import android.net.Uri
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import com.evtetec.dmp.media3.ads.mel.daterange.DateRangeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExoHlsPlaylistParserFactoryTest {

    /**
     * The second date range carries a different class and must be filtered out; the first names
     * its asset list in X-ASSET-LIST.
     */
    private val playlist = """
        #EXTM3U
        #EXT-X-VERSION:6
        #EXT-X-TARGETDURATION:6
        #EXT-X-PROGRAM-DATE-TIME:2026-12-17T00:00:00.000Z
        #EXT-X-DATERANGE:ID="ad-1",CLASS="com.apple.hls.interstitial",START-DATE="2026-12-17T00:00:06.000Z",DURATION=30.0,X-ASSET-LIST="pods/1.json"
        #EXT-X-DATERANGE:ID="note",CLASS="com.example.other",START-DATE="2026-12-17T00:00:06.000Z"
        #EXTINF:6.0,
        seg1.ts
        #EXTINF:6.0,
        seg2.ts
        #EXT-X-ENDLIST
    """.trimIndent()

    @Test
    fun aMediaPlaylistKeepsItsInterstitialDateRangesForTheInsertions() {
        val parsed = ExoHlsPlaylistParserFactory().createPlaylistParser()
            .parse(Uri.parse("http://localhost/index.m3u8"), playlist.byteInputStream()) as HlsMediaPlaylist
        val dateRanges = DateRangeData()

        // startTimeUs / 1000 gives the playlist start in milliseconds.
        val ranges = dateRanges.add(parsed.startTimeUs / 1000, parsed.tags)

        assertEquals(listOf("ad-1"), ranges.map { it.id })
        assertEquals("pods/1.json", ranges.single().map["X-ASSET-LIST"])
        // A repeated add of the same tags returns an empty list because "ad-1" is already known.
        assertEquals(emptyList<Any>(), dateRanges.add(parsed.startTimeUs / 1000, parsed.tags))
    }
}
