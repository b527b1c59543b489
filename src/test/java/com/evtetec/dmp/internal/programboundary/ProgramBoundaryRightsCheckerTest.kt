package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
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
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramBoundaryRightsCheckerTest {

    private class IncomingEvents : EventsSdk {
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

    private fun millis(time: String) = DateTime.parse("2026-12-17T${time}Z").millis

    // The playhead is at 10:30, one minute past the timeline's zero position.
    private val timeline = TimelineInfo(TimelineType.LiveSlide, 60_000L, millis("10:29:00"), 0L, null, false, true, null, null)

    private val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackSessionDataSource::class.java)) { _, method, _ ->
        when (method.name) {
            "getTimeline" -> timeline
            "getSessionState" -> PlaybackSessionState.Playing
            else -> null
        }
    } as PlaybackSessionDataSource

    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackSession::class.java)) { _, method, _ ->
        if (method.name == "getDataSource") dataSource else error("not expected: ${method.name}")
    } as PlaybackSession

    private fun rightsService(): PlaybackRightsService {
        val endpoints = object : EndpointProvider {
            override suspend fun getEndpoint(serviceCategory: String, endpointName: String): Endpoint? = null
        }
        val tokens = object : ITokenProvider {
            override fun getAccessToken(): String = "token-1"
            override fun refreshAccessToken() = Unit
        }
        return PlaybackRightsService(EdgeSdkFactory(OkHttpClient()).createEdgeSdk(endpointProvider = endpoints, tokenProvider = tokens))
    }

    private val adIds = object : AdvertisingIdProvider {
        override fun isSupported() = false
        override fun getId() = ""
        override fun getProviderName() = "test"
        override fun getLimitAdTrackingEnabled() = LimitAdTrackingEnabled.YES
    }

    private fun airing(id: String, start: String, end: String) =
        """{"airing_id":"$id","media_id":"m","alid":{"id":"alid-$id","version":1},"schedule_start":"2026-12-17T${start}Z",
            "schedule_end":"2026-12-17T${end}Z","avails":[{"id":"avail-$id","version":1,"rights_hash":"h"}],
            "pcc_airing_id":"pcc-$id","startover":false}"""

    @Test
    fun theFirstChannelUpdateFromTheEventEdgeListsTheLiveAndUpcomingAirings() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val sdk = IncomingEvents()
        val client = EventEdgeClient(scope, sdk)
        client.subscribeToChannelUpdate("channel-1")
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
        val params = PlaybackRightsParams("playback-1", "session-1", adIds, null, null, null, null, null)
        val checker = ProgramBoundaryRightsChecker(scope, rightsService(), params, client, session, events)
        events.tryEmit(PlaybackSessionEvent.TimelineProgressEvent(timeline))

        val json = """{"channel_id":"channel-1","generated_at":"2026-12-17T10:30:00Z",
            "ended":${airing("a0", "09:00:00", "10:00:00")},"live":${airing("a1", "10:00:00", "11:00:00")},
            "upcoming":${airing("a2", "11:00:00", "12:00:00")}}"""
        sdk.onEventsAvailable.tryEmit(listOf(MessageEnvelope(
            "edge", DateTime.now(), "m1", "urn:dss:event:edge:cmp:channelstate", null, json, null, null, "broadcast:channelId=channel-1",
        )))

        assertEquals(PlaybackSessionEvent.ProgramsChangedEvent, events.replayCache.last())
        val programs = checker.getPrograms(timeline).sortedBy { it.id }
        assertEquals(listOf("alid-a1", "alid-a2"), programs.map { it.id })
        assertEquals(listOf(ProgramPlayState.Playing, ProgramPlayState.Scheduled), programs.map { it.programPlayState })
        assertEquals(listOf(true, false), programs.map { it.entitled })
        // Start positions are offsets from the timeline's zero position (10:29).
        assertEquals(listOf(-29 * 60_000L, 31 * 60_000L), programs.map { it.startPosition })
        scope.cancel()
    }
}
