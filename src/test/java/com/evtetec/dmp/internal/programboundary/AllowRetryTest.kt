/*
 * Checks ProgramBoundaryRightsChecker.allowRetry under the UntilProgramBoundary limit. Each call
 * counts an attempt in a shared IntRef. Once the minimum count is reached, a retry is allowed only
 * while the latest playhead is still before the next airing's scheduled start. The playhead comes
 * from TimelineProgressEvents on the session event flow, so each emit must come before the
 * allowRetry call meant to see it. No rights endpoint resolves and the event edge delivers
 * nothing, so only the retry decision is exercised.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.StubPlaybackSession
import com.evtetec.dmp.internal.eventedge.AiringState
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
import kotlin.jvm.internal.Ref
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllowRetryTest {

    /**
     * An EventsSdk that never delivers envelopes and ignores subscriptions and sends, so the
     * checker's edge client stays idle.
     */
    private class NoEdgeEvents : EventsSdk {
        override val onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>()
        override val onConnectionTypeChanged: StateFlow<ConnectionType> = MutableStateFlow(ConnectionType.webSockets)
        override val connectionType: ConnectionType get() = onConnectionTypeChanged.value
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun listen() = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) = Unit
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String?) =
            MessageEnqueueStatus(null, "unused")
        override suspend fun subscribe(filter: EventFilter) = Unit
        override suspend fun unsubscribe(filter: EventFilter) = Unit
    }

    @Test
    fun untilTheBoundaryRetriesWhileThePlayheadIsBeforeTheNextProgramsStart() {
        // With Unconfined, the collectors launched in this scope run inline on the emitting
        // thread, so an emitted event is handled before the next statement.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val events = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)
        // Every endpoint lookup returns null, so no rights request can reach a server.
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
        val checker = ProgramBoundaryRightsChecker(
            scope,
            PlaybackRightsService(EdgeSdkFactory(OkHttpClient()).createEdgeSdk(endpointProvider = noEndpoints, tokenProvider = tokens)),
            PlaybackRightsParams("playback-1", "session-1", adIds, null, null, null, null, null),
            EventEdgeClient(scope, NoEdgeEvents()), StubPlaybackSession(), events,
        )
        // Timeline positions below are millisecond offsets from this zero instant.
        val zero = DateTime.parse("2026-12-17T20:00:00Z").millis
        // The next program starts at 21:00; the playhead is at 20:50.
        val airing = AiringState(airingId = "a2", scheduleStart = DateTime.parse("2026-12-17T21:00:00Z"))
        val attempt = Ref.IntRef()
        val limit = ProgramBoundaryRightsChecker.RetryLimit.UntilProgramBoundary
        runBlocking {
            // A position of 50 × 60000 = 3000000 ms from a zero of 20:00 puts the playhead ten
            // minutes before the next program.
            events.emit(PlaybackSessionEvent.TimelineProgressEvent(
                TimelineInfo(TimelineType.LiveSlide, 50 * 60_000L, zero, null, null, false, true, null, null)))
            // Below minRetryCount no playhead is read.
            assertTrue(checker.allowRetry(limit, attempt, airing))
            // The second attempt is still below the minimum, so it is allowed without reading the
            // playhead.
            assertTrue(checker.allowRetry(limit, attempt, airing))
            // 61 × 60000 ms is one minute past the next program's start, so the next check has
            // passed the boundary.
            events.emit(PlaybackSessionEvent.TimelineProgressEvent(
                TimelineInfo(TimelineType.LiveSlide, 61 * 60_000L, zero, null, null, false, true, null, null)))
            // On the third attempt the playhead is read, and since it is past the scheduled start
            // the retry is refused.
            assertFalse(checker.allowRetry(limit, attempt, airing))
        }
        // Every call increments the count, the refused one included, so three calls leave 3.
        assertEquals(3, attempt.element)
        // Cancelling the scope stops the collectors that the checker and the edge client launched.
        scope.cancel()
    }
}
