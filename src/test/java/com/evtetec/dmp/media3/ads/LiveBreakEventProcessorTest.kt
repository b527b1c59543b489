/*
 * Feeds SgaiBreakSession values into LiveBreakEventProcessor through a shared flow and checks its
 * breaks list. A session whose break has no end is listed as a Range mid-roll BreakInfo and
 * announced with BreaksChangedEvent. A later session for the same break id with a negative end
 * removes the entry and makes the session emit a BreakSkipEvent. The assertions right after each
 * tryEmit expect the processor, on an Unconfined scope, to have collected it already.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveBreakEventProcessorTest {

    @Test
    fun aScheduledLiveBreakIsListedAndAWithdrawnOneIsDroppedAndSkipped() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
        val sgaiEvents = MutableSharedFlow<SgaiEvent>(replay = 4)
        // extraBufferCapacity = 1 lets tryEmit succeed, which the test asserts.
        val breakSessions = MutableSharedFlow<SgaiBreakSession>(extraBufferCapacity = 1)
        val processor = LiveBreakEventProcessor(
            player, scope, events,
            MediaAvailabilityInfoProvider({ player }, { null }, { MediaPreferencesInfo() }),
            breakSessions, 60_000,
        )
        // Both sessions share this ad playback state and the sgaiEvents flow, so the skip of the
        // second session shows in that flow's replay cache.
        val adPlaybackState = ExoAdPlaybackState(AssetIndexMap(), scope)
        // The Break's 60_000 and 30_000 reappear as the BreakInfo's 60_000 and 30_000 below, and
        // only the end position differs between the two sessions.
        fun session(endPositionMs: Long?) = SgaiBreakSession(
            Break("break-1", ContentType.DynamicAds, 60_000, endPositionMs, 30_000, null),
            0, adPlaybackState, scope, sgaiEvents, {}, { null },
        )

        assertTrue(breakSessions.tryEmit(session(null)))
        // The expected entry is a Range break of VideoCreative content at MID_ROLL, not yet marked
        // as watched.
        val listed = BreakInfo("break-1", BreakType.Range, BreakContentSubtype.VideoCreative, 60_000, 30_000, false, PodPosition.MID_ROLL)
        assertEquals(listOf(listed), processor.breaks)
        // The last replayed event must be BreaksChangedEvent, so listing a break is announced.
        assertEquals(PlaybackSessionEvent.BreaksChangedEvent, events.replayCache.last())

        // A negative end withdraws the break: it leaves the list and its session is skipped.
        assertTrue(breakSessions.tryEmit(session(-1)))
        // After the negative end, the break list is empty again.
        assertEquals(emptyList<BreakInfo>(), processor.breaks)
        // The 0 in BreakSkipEvent is the index given as the session's second constructor argument,
        // and single() also proves no other SGAI event was emitted.
        assertEquals(SgaiEvent.BreakSkipEvent(0), sgaiEvents.replayCache.single())
        // The processor is released before its scope is cancelled and the player is released.
        processor.release()
        scope.cancel()
        player.release()
    }
}
