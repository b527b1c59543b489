/*
 * Feeds internal and public session events to LivePointProvider and reads get() after each one to
 * see whether the session counts as live. One case starts at the live edge: pausing clears the
 * flag, a seek to live sets it, a plain seek clears it and reaching the edge sets it again. In the
 * other case the stream starts elsewhere, and Playing alone does not make it live.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.InternalPlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LivePointProviderTest {

    /**
     * With Dispatchers.Unconfined the provider handles each event inside tryEmit, so get() already
     * reflects that event.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The flow has no replay, so the provider sees only what is emitted after it starts
     * collecting.
     */
    private val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 8)
    private val provider = LivePointProvider(scope, events)

    @After
    fun stop() = scope.cancel()

    /**
     * check fails the case if tryEmit drops the event.
     */
    private fun send(event: PlaybackSessionEvent) = check(events.tryEmit(event))

    @Test
    fun aStreamStartedAtTheLiveEdgeIsLiveUntilPausedAndLiveAgainOnceASeekToLivePlays() {
        send(InternalPlaybackSessionEvent.LiveMediaEvent(PositionType.LiveEdge))
        assertTrue(provider.get())

        send(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Paused))
        assertFalse(provider.get())

        // a seek to live counts as live while it is under way, and Playing completes it
        send(InternalPlaybackSessionEvent.SeekToLiveEvent)
        assertTrue(provider.get())
        send(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        assertTrue(provider.get())

        send(InternalPlaybackSessionEvent.SeekEvent)
        // A plain seek clears the live flag even while playing.
        assertFalse(provider.get())
        send(InternalPlaybackSessionEvent.LiveEdgeReachedEvent)
        assertTrue(provider.get())
    }

    @Test
    fun aStreamStartedElsewhereIsNotLiveAndIgnoresPlayingUntilItReachesTheEdge() {
        send(InternalPlaybackSessionEvent.LiveMediaEvent(PositionType.Start))
        send(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        // Playing alone does not make a stream live when it started at Start.
        assertFalse(provider.get())

        send(InternalPlaybackSessionEvent.LiveEdgeReachedEvent)
        assertTrue(provider.get())
    }
}
