/*
 * Checks how ProgramBoundaryRightsChecker lists programs after a channel-state update arrives from
 * the event edge. checkerAfter builds the checker over an edge client with no rights endpoints and
 * subscribes it to one channel. It then emits the playhead, followed by the update on the subject
 * the client subscribed with, and returns the checker. getPrograms is read against the same
 * timeline: the ended airing is dropped, and the live and upcoming airings are listed by alid with
 * positions measured from the timeline's zero instant.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.StubPlaybackSession
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.pbo.PlaybackRightsService
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.edge.EndpointProvider
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramBoundaryRightsCheckerTest {

    /** The event edge as the client sees it: the envelopes it delivers and the filters subscribed. */
    private class EdgeEvents : EventsSdk {
        /**
         * Records each subscribe filter, so the envelope can be sent on the exact subject the
         * client asked for.
         */
        val subscribed = mutableListOf<EventFilter>()
        /**
         * With no buffer, an emit reaches only collectors already subscribed, so the client must
         * be collecting before checkerAfter emits.
         */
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

    /**
     * Unconfined runs the checker's and client's collectors inline, so work triggered by an emit
     * finishes before the emit returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * A replay of 8 keeps the events for the ProgramsChangedEvent assertion and for collectors
     * that subscribe late.
     */
    private val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
    private val zero = DateTime.parse("2026-12-17T20:00:00Z").millis
    // The playhead is ten minutes into the live airing.
    private val timeline = TimelineInfo(TimelineType.LiveSlide, 10 * 60_000L, zero, null, null, false, true, null, null)

    /**
     * Builds one airing's JSON, deriving its avail, alid, media and pcc ids from id. avails can be
     * overridden, for example with an empty list. trimMargin strips the margin up to each leading
     * bar so the pieces join into one JSON object.
     */
    private fun airing(id: String, start: String, end: String, avails: String = """[{"id":"avail-$id","version":1,"rights_hash":"h"}]""") =
        """{"airing_id":"$id","media_id":"media-$id","alid":{"id":"alid-$id","version":1},
            |"schedule_start":"$start","schedule_end":"$end","avails":$avails,
            |"pcc_airing_id":"pcc-$id","startover":true}""".trimMargin()

    /** A checker to which the event edge has delivered [update], with the playhead at [timeline]. */
    private fun checkerAfter(update: String): ProgramBoundaryRightsChecker {
        val edge = EdgeEvents()
        val client = EventEdgeClient(scope, edge)
        val noEndpoints = object : EndpointProvider {
            override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? = null
        }
        val tokens = object : ITokenProvider {
            override fun getAccessToken(): String = "token-1"
            override fun refreshAccessToken() = Unit
        }
        val adIds = object : AdvertisingIdProvider {
            override fun isSupported() = true
            override fun getId() = "ad-id-1"
            override fun getProviderName() = "test"
            override fun getLimitAdTrackingEnabled() = LimitAdTrackingEnabled.NO
        }
        val rights = PlaybackRightsService(
            EdgeSdkFactory(OkHttpClient()).createEdgeSdk(endpointProvider = noEndpoints, tokenProvider = tokens),
        )
        val checker = ProgramBoundaryRightsChecker(
            scope, rights, PlaybackRightsParams("playback-1", "session-1", adIds, null, null, null, null, null),
            client, StubPlaybackSession(), events,
        )
        // The subscription must happen before the emit below, because the single recorded filter
        // supplies the envelope's subject.
        client.subscribeToChannelUpdate("channel-1")
        runBlocking {
            // The playhead is emitted first, so it is already known when the channel update is
            // processed.
            events.emit(PlaybackSessionEvent.TimelineProgressEvent(timeline))
            edge.onEventsAvailable.emit(
                listOf(
                    MessageEnvelope(
                        "edge", DateTime.now(), "m1", "urn:dss:event:edge:cmp:channelstate", null, update,
                        "application/json", null, edge.subscribed.single().subject,
                    ),
                ),
            )
        }
        return checker
    }

    @Test
    fun aChannelUpdateFromTheEventEdgeListsTheLiveAndTheNextProgram() {
        val update = """{"channel_id":"channel-1","generated_at":"2026-12-17T20:10:00Z",
            |"ended":${airing("a0", "2026-12-17T19:00:00Z", "2026-12-17T20:00:00Z")},
            |"live":${airing("a1", "2026-12-17T20:00:00Z", "2026-12-17T21:00:00Z")},
            |"upcoming":${airing("a2", "2026-12-17T21:00:00Z", "2026-12-17T22:00:00Z")}}""".trimMargin()
        val checker = checkerAfter(update)

        assertTrue("${events.replayCache}", PlaybackSessionEvent.ProgramsChangedEvent in events.replayCache)
        // associateBy keys the programs by id, which is the airing's alid id.
        val programs = checker.getPrograms(timeline).associateBy { it.id }
        // The ended airing a0 is not listed, only the live and the upcoming one.
        assertEquals(setOf("alid-a1", "alid-a2"), programs.keys)
        assertEquals(ProgramPlayState.Playing, programs.getValue("alid-a1").programPlayState)
        // a1 starts at the zero instant, so its start position is 0.
        assertEquals(0L, programs.getValue("alid-a1").startPosition)
        assertEquals(ProgramPlayState.Scheduled, programs.getValue("alid-a2").programPlayState)
        // a2 starts one hour after zero: 60 × 60000 = 3600000 ms.
        assertEquals(60 * 60_000L, programs.getValue("alid-a2").startPosition)
        scope.cancel()
    }

    @Test
    fun aNextProgramWithoutAvailsIsListedWithAnEmptyAvailId() {
        val update = """{"channel_id":"channel-1","generated_at":"2026-12-17T20:10:00Z",
            |"ended":${airing("a0", "2026-12-17T19:00:00Z", "2026-12-17T20:00:00Z")},
            |"live":${airing("a1", "2026-12-17T20:00:00Z", "2026-12-17T21:00:00Z")},
            |"upcoming":${airing("a2", "2026-12-17T21:00:00Z", "2026-12-17T22:00:00Z", avails = "[]")}}""".trimMargin()
        val programs = checkerAfter(update).getPrograms(timeline).associateBy { it.id }

        assertEquals(setOf("alid-a1", "alid-a2"), programs.keys)
        assertEquals("avail-a1", programs.getValue("alid-a1").availId)
        // With no avails, the upcoming program is still listed, and its availId is an empty
        // string.
        assertEquals("", programs.getValue("alid-a2").availId)
        // Cancelling the shared scope stops the collectors launched for this test's checker and
        // client.
        scope.cancel()
    }
}
