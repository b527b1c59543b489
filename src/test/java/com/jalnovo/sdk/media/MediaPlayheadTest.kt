/*
 * Checks that a MediaPlayhead built from a Bookmark keeps or resets the position and converts the
 * save time to a UTC DateTime, and checks how isNewerThan compares save stamps. The bookmark
 * helper fixes every other field and varies only the position and the two thresholds.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.bookmarks.Bookmark
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaPlayheadTest {

    private fun bookmark(position: Long, threshold: Long?, ccMedia: Int?) =
        Bookmark("c1", position, 100, "p1", 1_700_000_000_000, threshold, ccMedia)

    @Test
    fun aBookmarkPastItsCreditsStartsOverAndTheMediaThresholdWins() {
        val kept = MediaPlayhead.fromBookmark(bookmark(40, threshold = 90, ccMedia = null))
        assertEquals(40L, kept.position)
        assertEquals(MediaPlayheadStatus.PlayheadFound, kept.status)
        assertEquals(DateTime(1_700_000_000_000, DateTimeZone.UTC), kept.lastUpdated)

        // Past the default threshold: back to the start.
        assertEquals(0L, MediaPlayhead.fromBookmark(bookmark(95, threshold = 90, ccMedia = null)).position)
        // The media's own threshold takes precedence over the default one.
        assertEquals(95L, MediaPlayhead.fromBookmark(bookmark(95, threshold = 90, ccMedia = 99)).position)
        // With a media threshold of 30, position 50 lies past it, so the playhead restarts at 0
        // even though the default threshold is 90.
        assertEquals(0L, MediaPlayhead.fromBookmark(bookmark(50, threshold = 90, ccMedia = 30)).position)
    }

    @Test
    fun onlyALaterSaveIsNewer() {
        // newer wins on its v7 stamp of 2000, even though its v5 stamp of 0 is earlier than
        // older's 1000. Against a playhead with no stamps at all, isNewerThan returns false.
        val older = MediaPlayhead(lastUpdatedPBOv5 = DateTime(1000L))
        val newer = MediaPlayhead(lastUpdatedPBOv7 = DateTime(2000L), lastUpdatedPBOv5 = DateTime(0L))
        assertTrue(newer.isNewerThan(older))
        assertFalse(older.isNewerThan(newer))
        assertFalse(newer.isNewerThan(MediaPlayhead()))
    }
}
