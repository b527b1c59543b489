package com.evtetec.dmp.media3.listeners

import android.net.Uri
import com.evtetec.dmp.media3.PlayerProvider
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerEventListenerStateTest {
    private val state = PlayerEventListenerState(PlayerProvider())

    private fun report(uri: String, type: MediaSegmentType) =
        state.shouldReportPlaybackVariantFetchedEvent(Uri.parse(uri), null, type)

    @Test
    fun variantFetchesAreReportedOncePerNewPlaylist() {
        // Video: a playlist fetched again within the recent window is not reported again.
        assertEquals(listOf(true, false, true, false), listOf("v/1080.m3u8", "v/1080.m3u8", "v/720.m3u8", "v/1080.m3u8").map { report(it, MediaSegmentType.video) })
        // Subtitles: only a change from the last reported playlist.
        assertEquals(listOf(true, false, true), listOf("t/en.m3u8", "t/en.m3u8", "t/es.m3u8").map { report(it, MediaSegmentType.subtitle) })
        // Audio outside live playback: every fetch.
        assertEquals(listOf(true, true), listOf("a/en.m3u8", "a/en.m3u8").map { report(it, MediaSegmentType.audio) })
    }
}
