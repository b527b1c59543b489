package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEventAiringUpdateCheckerTest {

    /** The event edge as the client sees it: the envelopes it delivers and the filters subscribed. */
    private class EdgeEvents : EventsSdk {
        val subscribed = mutableListOf<EventFilter>()
        override val onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>()
        override val onConnectionTypeChanged: StateFlow<ConnectionType> = MutableStateFlow(ConnectionType.webSockets)
        override val connectionType: ConnectionType get() = onConnectionTypeChanged.value
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun listen() = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) = Unit
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String?) =
            MessageEnqueueStatus(null, "unused")
        override suspend fun subscribe(filter: EventFilter) { subscribed += filter }
        override suspend fun unsubscribe(filter: EventFilter) = Unit
    }

    @Test
    fun anAiringUpdateFromTheEventEdgeBecomesTheLiveEventsProgram() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val edge = EdgeEvents()
        val client = EventEdgeClient(scope, edge)
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 4)
        val start = DateTime.parse("2026-12-17T20:00:00Z")
        val timeline = TimelineInfo(TimelineType.LiveSlide, 0L, start.millis - 10_000L, null, null, false, true, null, null)
        val checker = LiveEventAiringUpdateChecker(scope, client, { timeline }, events)
        client.subscribeToAiringUpdate("alid-1")
        val json = """{"airing_id":"air-1","media_id":"media-1","alid":{"id":"alid-1","version":2},
            |"schedule_start":"2026-12-17T20:00:00Z","schedule_end":"2026-12-17T21:30:00Z",
            |"avails":[{"id":"avail-1","version":1,"rights_hash":"h"}],"pcc_airing_id":"pcc-1",
            |"playstate":"playing","startover":true}""".trimMargin()
        runBlocking {
            edge.onEventsAvailable.emit(
                listOf(
                    MessageEnvelope(
                        "edge", DateTime.now(), "m1", "urn:dss:event:edge:cmp:airingstate", null, json,
                        "application/json", null, edge.subscribed.single().subject,
                    ),
                ),
            )
        }

        assertEquals(listOf(PlaybackSessionEvent.ProgramsChangedEvent), events.replayCache)
        assertEquals(
            listOf(
                ProgramInfo(
                    "alid-1", 10_000L, 90 * 60_000L, false, true, "avail-1", ProgramPlayState.Playing,
                    ProgramExternalId("pcc-1"), "pcc-1", true, SeekRange.StartOver,
                ),
            ),
            checker.getPrograms(timeline),
        )
        scope.cancel()
    }
}
