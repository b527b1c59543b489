/*
 * Follows the clap data of video formats through ClapDelegate into ClapPayloadEvents on the
 * session's event flow. Formats are fed in as internal events, and the position at which the
 * delegate wants a callback is captured in a list instead of being scheduled on the player. The
 * case runs that callback by hand when playback would reach it. Seek discontinuities then show
 * which clap data the delegate posts again for the new position.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ClapPayload
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ClapDelegateTest {

    @Test
    fun clapDataIsPostedWhenPlaybackReachesItAndAgainAfterASeekIntoIt() {
        // Unconfined test dispatching runs collectors inside tryEmit, so posted is up to date as
        // soon as each emit returns.
        val scope = CoroutineScope(UnconfinedTestDispatcher())
        // Buffer room lets tryEmit succeed without suspending.
        val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 16)
        val posted = mutableListOf<Int>()
        scope.launch { events.filterIsInstance<PlaybackSessionEvent.ClapPayloadEvent>().collect { posted += it.videoWidth } }
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // Each entry is a requested position in ms together with the action to run when playback
        // gets there.
        val scheduled = mutableListOf<Pair<Long, () -> Unit>>()
        // The payload keeps the format's width and height, and turns its id into a Long.
        ClapDelegate(
            playbackSessionId = "session-1",
            formatToClapPayload = { format -> ClapPayload(format.width.toLong(), 1, format.height.toLong(), 1, format.id?.toLong()) },
            playerProvider = PlayerProvider().apply { exoPlayer = player },
            events = events,
            sessionScope = scope,
            scheduleClapAtPositionMs = { _, positionMs, onMessage -> scheduled += positionMs to onMessage },
        )
        // The id carries a media time in microseconds. 5_000_000 µs is expected to be scheduled at
        // 5_000 ms.
        fun format(width: Int, mediaTimeUs: Long?) =
            Format.Builder().setWidth(width).setHeight(1080).setId(mediaTimeUs?.toString()).build()
        // Both PositionInfo values have indices of -1. The new position is given as both position
        // and content position, and the reason is a seek.
        fun seekTo(positionMs: Long) = events.tryEmit(
            InternalPlaybackSessionEvent.PositionDiscontinuity(
                Player.PositionInfo(null, 0, null, null, 0, 0, 0, -1, -1),
                Player.PositionInfo(null, 0, null, null, 0, positionMs, positionMs, -1, -1),
                Player.DISCONTINUITY_REASON_SEEK,
            ),
        )

        // At the current position (0): posted at once. Ahead of it: when playback gets there.
        events.tryEmit(InternalPlaybackSessionEvent.VideoInputFormatChangedEvent(format(1920, null), 0))
        // This format takes effect at 5 s, ahead of the position 0, so it is scheduled rather than
        // posted.
        events.tryEmit(InternalPlaybackSessionEvent.VideoInputFormatChangedEvent(format(1440, 5_000_000), 0))
        assertEquals(listOf(1920), posted)
        assertEquals(5_000L, scheduled.single().first)
        // Running the captured action stands for playback reaching 5 s.
        scheduled.single().second()
        assertEquals(listOf(1920, 1440), posted)

        // A seek posts the clap data in force there, once.
        seekTo(1_000)
        // At 1.5 s the data in force is still the 1920 one, which the seek to 1 s already posted,
        // so nothing new appears.
        seekTo(1_500)
        // At 6 s the 1440 data is in force again and is posted once more.
        seekTo(6_000)
        assertEquals(listOf(1920, 1440, 1920, 1440), posted)
        // The real player is released and the scope cancelled by hand, because nothing tears them
        // down afterwards.
        player.release()
        scope.cancel()
    }
}
