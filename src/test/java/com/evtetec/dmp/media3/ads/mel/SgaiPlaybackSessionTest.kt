/*
 * Checks how the SGAI playback session handles a live sliding-window stream. The playhead starts
 * from the first inferred position and follows timeline progress only while the player reports
 * ready. Each such update is forwarded to a registered listener. Absolute seek targets are
 * converted to window-relative player positions, and seek rulings are left to the listener when
 * one is attached. A reflective proxy stands in for the player, and the mutable playerState lets
 * the test flip readiness between emissions.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.C
import androidx.media3.common.Player
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.pbo.StreamingType
import com.evtetec.dmp.sgai.amp.PlaybackSession
import com.evtetec.dmp.sgai.amp.SeekCause
import com.evtetec.dmp.sgai.amp.SeekResult
import com.evtetec.dmp.sgai.amp.SeekResultType
import com.evtetec.dmp.sgai.amp.StreamSessionInfo
import com.evtetec.dmp.sgai.amp.data.DateRange
import com.evtetec.dmp.sgai.amp.data.ScrubbingResult
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Recipe

@RunWith(RobolectricTestRunner::class)
class SgaiPlaybackSessionTest {

    /**
     * The proxy reads this on every getPlaybackState call, so changing it affects the very next
     * progress event.
     */
    private var playerState = Player.STATE_IDLE
    /**
     * Records the target of each one-argument seekTo call; seekTo calls with other arities are not
     * recorded.
     */
    private val seeks = mutableListOf<Long>()
    /**
     * Only the playback state, a current position of 0 and single-argument seeks are answered;
     * every other Player method returns null.
     */
    private val player = Proxy.newProxyInstance(Player::class.java.classLoader, arrayOf(Player::class.java)) { _, method, args ->
        when (method.name) {
            "getPlaybackState" -> playerState
            "getCurrentPosition" -> 0L
            "seekTo" -> { if (args?.size == 1) seeks += args[0] as Long; null }
            else -> null
        }
    } as Player

    /**
     * Every position the session forwards to the listener.
     */
    private val positions = mutableListOf<Long>()
    /**
     * Records each position change and blocks every seek, so a Blocked result can be told apart
     * from the session's own Allowed default.
     */
    private val listener = object : PlaybackSession.Listener {
        override fun playbackStateChanged(playbackSessionState: PlaybackSessionState) {}
        override fun playlistRetrieved(programDateTime: DateTime, dateRanges: List<DateRange>) {}
        override fun positionChanged(position: Long) { positions += position }
        override fun seekRequested(from: Long, to: Long, cause: SeekCause) = SeekResult(SeekResultType.Blocked)
        override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {}
        override fun beforeStreamLoaded(insertion: InsertionUrlInfo, recipe: Recipe, sessionInfo: StreamSessionInfo) {}
        override fun clickThrough() {}
        override fun start(positionMs: Long) {}
        override fun streamPrepared() {}
        override fun streamReady() {}
    }

    /**
     * Builds a live sliding-window progress event whose playhead and window start go into
     * TimelineInfo's second and fourth arguments. For example, window 60_000 is the offset that
     * later turns seek(90_000) into 30_000.
     */
    private fun progress(window: Long, playhead: Long) = PlaybackSessionEvent.TimelineProgressEvent(
        TimelineInfo(TimelineType.LiveSlide, playhead, 0, window, null, false, true, null, null)
    )

    @Test
    fun progressMovesThePlayheadOnlyWhenReadyAndSeeksAreWindowRelative() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 8)
        // With C.TIME_UNSET as the start position, the playhead stays at Long.MAX_VALUE until a
        // position is inferred; the trailing lambda always returns true.
        val session = SgaiPlaybackSession(player, scope, events, C.TIME_UNSET, StreamingType.LIVE) { true }
        session.addPlaybackSessionListener(listener)

        // An unset start position is inferred once; later inferences are ignored.
        assertEquals(Long.MAX_VALUE, session.playhead.positionMs)
        // The first inference sets the playhead to 5_000, and the 7_000 that follows is ignored.
        session.updateInferredPosition(5_000)
        session.updateInferredPosition(7_000)
        assertEquals(5_000L, session.playhead.positionMs)

        // Progress while the player is not ready neither moves the playhead nor reaches the listener.
        events.tryEmit(progress(window = 60_000, playhead = 70_000))
        assertEquals(5_000L, session.playhead.positionMs)
        assertEquals(emptyList<Long>(), positions)

        playerState = Player.STATE_READY
        // Now that the player is ready, the same event moves the playhead to 70_000 and notifies
        // the listener exactly once.
        events.tryEmit(progress(window = 60_000, playhead = 70_000))
        assertEquals(70_000L, session.playhead.positionMs)
        assertEquals(listOf(70_000L), positions)

        // Absolute positions become window-relative for the player.
        session.seek(90_000)
        // 90_000 minus the 60_000 window start gives 30_000 for the player's seekTo.
        assertEquals(listOf(30_000L), seeks)

        // The listener rules on seeks; without one, every seek is allowed and scrubbing crosses nothing.
        assertEquals(SeekResultType.Blocked, session.seekRequested(0, 10, SeekCause.values().first()).resultType)
        // After removal no listener is left, so seekRequested falls back to Allowed.
        session.removePlaybackSessionListener(listener)
        assertEquals(SeekResultType.Allowed, session.seekRequested(0, 10, SeekCause.values().first()).resultType)
        // Both fields null means the scrub crossed no break.
        assertEquals(ScrubbingResult(null, null), session.scrubbing(0, 10))
        // Cancelling the scope stops the session's collection of events.
        scope.cancel()
    }
}
