/*
 * Checks that LiveEventAiringUpdateChecker turns an airing-state envelope from the event edge into
 * one program placed on the session's timeline. The test subscribes the edge client to an airing
 * id and pushes the envelope through the SDK's onEventsAvailable flow twice. It then expects a
 * single ProgramsChangedEvent, so a repeated identical airing counts as no change. Program
 * positions come from comparing the airing's schedule with the timeline's zero instant.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.SeekRange
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventAiringUpdateCheckerTest {

    /** The event edge's envelopes as the SDK would deliver them. */
    private class IncomingEvents : EventsSdk {
        /**
         * An extraBufferCapacity of 4 lets tryEmit succeed without suspending. With no buffer and
         * no collector ready, tryEmit would drop the list.
         */
        override val onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>(extraBufferCapacity = 4)
        override val onConnectionTypeChanged = MutableStateFlow(ConnectionType.webSockets)
        override val connectionType: ConnectionType get() = onConnectionTypeChanged.value
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun listen() = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) = Unit
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String?) =
            MessageEnqueueStatus(null, "unused")
        override suspend fun subscribe(filter: EventFilter) = Unit
        override suspend fun unsubscribe(filter: EventFilter) = Unit
    }

    /**
     * The last field carries the broadcast subject for alid-1, matching the subscription made with
     * subscribeToAiringUpdate, and the type string marks the body as airing state.
     */
    private fun airingEnvelope(json: String) = MessageEnvelope(
        "edge", DateTime.now(), "m1", "urn:dss:event:edge:cmp:airingstate", null, json, null, null, "broadcast:alid=alid-1",
    )

    @Test
    fun anAiringUpdateFromTheEventEdgeChangesTheProgramsOnceAndIsReportedRelativeToTheTimeline() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val sdk = IncomingEvents()
        val client = EventEdgeClient(scope, sdk)
        client.subscribeToAiringUpdate("alid-1")
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
        val start = DateTime.parse("2026-12-17T10:00:00Z").millis
        // The timeline's zero position is 4 s before the airing's scheduled start.
        val timeline = TimelineInfo(TimelineType.LiveSlide, 0L, start - 4_000, 0L, null, false, true, null, null)
        // The timeline supplier returns the same timeline on every call, and programs are placed
        // against it.
        val checker = LiveEventAiringUpdateChecker(scope, client, { timeline }, events)

        val json = """{"airing_id":"airing-1","media_id":"media-1","alid":{"id":"alid-1","version":2},
            "schedule_start":"2026-12-17T10:00:00Z","schedule_end":"2026-12-17T10:01:00Z",
            "avails":[{"id":"avail-1","version":1,"rights_hash":"h"}],"pcc_airing_id":"pcc-1",
            "playstate":"playing","startover":true}"""
        // Under Unconfined dispatch the checker handles each envelope before tryEmit returns, so
        // the assertions need no waiting.
        sdk.onEventsAvailable.tryEmit(listOf(airingEnvelope(json)))
        // The same airing again is no change.
        sdk.onEventsAvailable.tryEmit(listOf(airingEnvelope(json)))

        // replayCache holds every event emitted, so a second entry here would mean the duplicate
        // airing was treated as a change.
        assertEquals(listOf(PlaybackSessionEvent.ProgramsChangedEvent), events.replayCache)
        val program = checker.getPrograms(timeline).single()
        assertEquals("alid-1", program.id)
        // Scheduled start minus timeline zero: start − (start − 4000) = 4000 ms.
        assertEquals(4_000L, program.startPosition)
        // Schedule end minus schedule start is one minute, 60000 ms.
        assertEquals(60_000L, program.duration)
        // hasEnd is false even though the airing has a scheduled end.
        assertEquals(false, program.hasEnd)
        assertEquals("avail-1", program.availId)
        // The playstate value playing maps to Playing, and startover true maps to the StartOver
        // seek range.
        assertEquals(ProgramPlayState.Playing, program.programPlayState)
        assertEquals("pcc-1", program.pccAiringId)
        assertEquals(SeekRange.StartOver, program.seekRange)
        scope.cancel()
    }
}
