/*
 * Builds a ReadyEvent from a hand-filled PqoeSessionState plus ready arguments, then writes it
 * with a Moshi that has FlatMapAdapterFactory registered. The JSON is parsed back into a plain
 * map. The state's qoe entry qoeKey must appear at the top level with no qoe key. Values taken
 * from the state or set by the event itself, such as cdnName, the player name, startupActivity
 * ready and periodType deprecated, must be written too.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.events.FlatMapAdapterFactory
import com.jalnovo.sdk.pqoe.events.startup.ReadyEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A ready event built from the session state goes out as one flat object (its qoe entries lifted). */
class ReadyEventTest {

    @Test
    fun readyEventFromSessionStateIsWrittenFlat() {
        val event = ReadyEvent(state(), ReadyEventArgs(null, 1200L, 350, 99L), 40, 512, NetworkType.wifi, 7)
        // The factory gets its own plain Moshi, separate from the one it is added to.
        val moshi = Moshi.Builder().add(FlatMapAdapterFactory(Moshi.Builder().build())).build()

        @Suppress("UNCHECKED_CAST")
        val json = moshi.adapter<Any>(Any::class.java).fromJson(moshi.adapter(ReadyEvent::class.java).toJson(event)) as Map<String, Any?>

        assertEquals("ready", json["startupActivity"])
        assertEquals("deprecated", json["periodType"])
        assertEquals(0.0, json["bufferSegmentDuration"])
        assertEquals("player", json["videoPlayerName"])
        assertEquals("edge-1", json["cdnName"])
        assertEquals("sample", json["qoeKey"])
        assertFalse(json.containsKey("qoe"))
    }

    /**
     * Only cdnName, the player details and qoe are asserted; the other arguments just fill the
     * constructor.
     */
    private fun state() = PqoeSessionState(
        context = PqoeContext(
            null, "activity", null, emptyMap(), "cp-session", 1, "1.0", emptyList(), emptyList(), null, false, false,
            "title", "page", Partner.disney, PlayerDetails("player", "1.0"), PlaybackIntent.autoplay, null, emptyList(),
            "playback-session", null, null, false, ProductType.Live, "subscription", null
        ),
        adInsertionType = AdInsertionType.none, adSessionId = null, artificialDelay = false, artificialDelayDuration = 0L,
        audioBitrate = 0L, cdnName = "edge-1", cdnVendor = null, cdnWithOrigin = null, clientGroupIds = null, hasSlugs = false,
        playingDuration = 0L, isPaused = false, loopCount = null, maxAllowedVideoBitrate = 0L, maxAttainedBitrate = 0L,
        mediaFetchSucceeded = true, playbackMode = PlaybackMode.fullScreen, playlistAudioChannels = 2, playlistAudioCodec = "aac",
        playlistAudioLanguage = "en", playlistAudioName = "English", playlistAudioTrackType = AudioTrackType.unknown,
        playlistSubtitleLanguage = null, playlistSubtitleName = null, playlistTimedTextTrackType = null,
        presentationType = PresentationType.unknown, programBoundaryInfoBlock = null, qoe = mapOf("qoeKey" to "sample"),
        screenOrientation = ScreenOrientation.landscape, serverGroupIds = null, startupPosition = 0L, streamUrl = "stream",
        subscriptionType = null, subtitleVisibility = false, totalVst = 0L, videoAverageBitrate = 0L, videoBitrate = 0L,
        videoStartTimestamp = 0L
    )
}
