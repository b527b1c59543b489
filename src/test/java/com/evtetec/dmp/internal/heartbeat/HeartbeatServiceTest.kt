/*
 * Tests HeartbeatService against a recording EventsSdk in a TestScope, where delays run on virtual
 * time. launchEmit pushes playback events into the service's flow and runs everything pending, so
 * each event is handled before the next step. The service sends a HeartbeatMessage on state
 * changes and on each timer tick while playing, and an EndMessage on release. The first test
 * traces a live session with a 1 s heartbeat delay. The second shows that a blank playback info
 * block stops every message.
 */
package com.evtetec.dmp.internal.heartbeat

import com.evtetec.dmp.ActivitySessionId
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionId
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.Position
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class HeartbeatServiceTest {

    /** Records what the service hands to the event edge. */
    private class RecordingEvents : EventsSdk {
        /**
         * Each message the service sends, paired with its envelope category, in send order.
         */
        val sent = mutableListOf<Pair<MessageData, String>>()
        override val onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>()
        /**
         * Members the service is not expected to read throw, so any use of them fails the test.
         */
        override val onConnectionTypeChanged: StateFlow<ConnectionType> get() = error("not used")
        override val connectionType: ConnectionType get() = error("not used")
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun listen() = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) = Unit
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String?): MessageEnqueueStatus {
            sent += message to envelopeCategory
            // Returns ids e1, e2, and so on, counted from the number of messages sent.
            return MessageEnqueueStatus(null, "e${sent.size}")
        }
        override suspend fun subscribe(filter: EventFilter) = Unit
        override suspend fun unsubscribe(filter: EventFilter) = Unit
    }

    /**
     * TimelineInfo with the given type and playhead and fixed values for the other arguments.
     */
    private fun timeline(type: TimelineType, playhead: Long) =
        TimelineInfo(type, playhead, 0L, null, null, false, true, null, null)

    @Test
    fun livePlaybackSendsPeriodicHeartbeatsWithLatencyThenPauseAndEnd() {
        val scope = TestScope()
        val events = MutableSharedFlow<PlaybackSessionEvent>()
        val edge = RecordingEvents()
        // heartbeatDelayMs sets the timer period used in the arithmetic below; the info block
        // "block" is not blank, so messages are sent.
        val service = HeartbeatService(
            events, edge, scope, ActivitySessionId("act"), PlaybackSessionId("play"),
            playbackInfoBlock = { "block" }, heartbeatDelayMs = 1_000L
        )
        // Lets the service start collecting before the first emit; with no subscriber and no
        // replay, an emitted event would be lost.
        scope.runCurrent()

        scope.launchEmit(events, PlaybackSessionEvent.PositionChangedEvent(Position(originPdt = 1_000, seekableRangeEnd = 60_000)))
        scope.launchEmit(events, PlaybackSessionEvent.TimelineProgressEvent(timeline(TimelineType.LiveSlide, 55_000)))
        scope.launchEmit(events, PlaybackSessionEvent.ProfileEvent(peakBitrate = 4_000_000))
        scope.launchEmit(events, PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        // 2,500 ms at a 1,000 ms period gives ticks at 1,000 and 2,000, the two timer beats after
        // the one sent on Playing.
        scope.advanceTimeBy(2_500)
        scope.launchEmit(events, PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Paused))
        // Five more seconds pass while paused, and the assertion expects no beats in that time.
        scope.advanceTimeBy(5_000)
        // runCurrent after release lets the end message be sent before the assertions.
        service.release()
        scope.runCurrent()

        // One on Playing, two timer ticks, one final on Paused; nothing while paused; then the end message.
        val beats = edge.sent.map { it.first }.filterIsInstance<HeartbeatService.HeartbeatMessage>()
        assertEquals(listOf("PLAYING", "PLAYING", "PLAYING", "PAUSED"), beats.map { it.playbackState })
        // 5,000 is the seekableRangeEnd of 60,000 minus the LiveSlide playhead of 55,000.
        assertEquals(5_000L, beats.first().liveLatencyAmount)
        assertEquals(4_000_000L, beats.first().currentlySelectedVariantPeakBitrate)
        val end = edge.sent.last().first as HeartbeatService.EndMessage
        // The end message carries the last playhead from the timeline event.
        assertEquals(55_000L, end.playheadPosition)
        assertEquals("urn:dss:event:cs:mpt:v1:end", end.urn)
        // Every message, heartbeat or end, uses the same single envelope category.
        assertEquals(setOf("urn:pqoe:default"), edge.sent.map { it.second }.toSet())
    }

    @Test
    fun blankInfoBlockSuppressesMessages() {
        val scope = TestScope()
        val events = MutableSharedFlow<PlaybackSessionEvent>()
        val edge = RecordingEvents()
        // A blank info block of one space; the assertion expects nothing to be sent, not even an
        // end message on release.
        val service = HeartbeatService(events, edge, scope, ActivitySessionId(), PlaybackSessionId(), playbackInfoBlock = { " " })
        scope.runCurrent()
        scope.launchEmit(events, PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        service.release()
        scope.runCurrent()
        assertEquals(emptyList<Any>(), edge.sent)
    }

    /**
     * emit suspends, so it runs inside launch; runCurrent then completes it, together with the
     * service's reaction, before the caller goes on.
     */
    private fun <T> TestScope.launchEmit(flow: MutableSharedFlow<T>, value: T) {
        launch { flow.emit(value) }
        runCurrent()
    }
}
