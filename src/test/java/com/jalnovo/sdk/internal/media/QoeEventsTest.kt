/*
 * Drives the analytics playback listener with startup, ended and started events and checks what it
 * hands to the event buffer. The buffer fake records each enqueued event's client data and flush
 * flag in sent, so every assertion reads the listener's output from that list in enqueue order.
 * Collaborators the tests do not exercise are stubs: the error manager matches nothing, the
 * extension provider finds nothing, the snapshot buffer ignores drains and the events SDK proxy
 * throws on any call. Dispatchers.Unconfined starts launched coroutines on the calling thread,
 * which the tests rely on to assert straight after each call.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.qoe.SnapshotEventBuffer
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultBaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.DefaultPlaybackContext
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorEventData
import com.jalnovo.sdk.media.qoe.ErrorSource
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackEventData
import com.jalnovo.sdk.media.qoe.PlaybackStartupEventData
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QOEEventUpdater
import com.jalnovo.sdk.media.qoe.QoEPlaybackMetrics
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import com.jalnovo.sdk.media.qoe.StartupActivity
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalvivik.core.logging.DefaultLogger
import com.jalvivik.core.logging.LogDispatcher
import io.reactivex.Completable
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QoeEventsTest {

    /**
     * Each entry pairs the client payload of an enqueued event with the flushBuffer flag it was
     * queued with.
     */
    private val sent = mutableListOf<Pair<DefaultDustClientData<*>, Boolean>>()
    private val buffer = object : EventBuffer {
        override fun enqueue(event: Any, type: Type, flushBuffer: Boolean) {
            // The cast assumes every enqueued event is an AnalyticsEvent whose client is
            // DefaultDustClientData; any other event would throw here.
            sent += ((event as AnalyticsEvent<*>).client as DefaultDustClientData<*>) to flushBuffer
        }
        // Nothing leaves the test, so sending completes at once.
        override fun sendEnqueuedEvents(): Completable = Completable.complete()
    }
    /**
     * Shared playback context for session-1 and VOD with a user-action intent and a contentId
     * entry; the first test expects its platform-1 value in the startup event's device data.
     */
    private val context = DefaultPlaybackContext(
        "session-1", ProductType.vod, false, "interaction-1", false, PlaybackIntent.userAction,
        mapOf("contentId" to "c-1"), emptyMap(), "platform-1", false, null, null, null, "exo", "1.5",
        false, false, false, false
    )
    /**
     * Online item for resource-1 bound to the same context, used by every startup event and both
     * ended events.
     */
    private val mediaItem = OnlineMediaItem(
        MediaDescriptor(MediaLocator(MediaLocatorType.resourceId, "resource-1"), ContentIdentifier()),
        MediaPayload(), context
    )
    /**
     * The listener under test; its base client data names sdk version 1.0 on android, with empty
     * application and device sections.
     */
    private val listener = DefaultAnalyticsPlaybackEventListener(
        DefaultBaseDustClientData(
            BaseDustClientData.Sdk("1.0", "android"), BaseDustClientData.Application(), BaseDustClientData.Device()
        ),
        object : ErrorManager {
            // Both overloads return no matching cases.
            override fun getCachedMatchingCases(exception: com.jalnovo.sdk.service.ServiceException, override: Sequence<com.jalnovo.sdk.error.ServiceExceptionCaseMatch>) = emptySequence<String>()
            override fun getCachedMatchingCases(exception: com.jalnovo.sdk.service.ServiceException) = emptySequence<String>()
        },
        QOEEventUpdater(
            Provider<LogDispatcher> { DefaultLogger() },
            object : ExtensionInstanceProvider {
                override fun <T : Extension> get(type: Class<T>): T? = null
            },
            { 42 }
        ),
        buffer,
        object : SnapshotEventBuffer {
            // Drains do nothing, so only events enqueued on buffer are observed.
            override fun drain(playbackContext: PlaybackContext, playbackEnded: Boolean, programBoundaryInfoBlock: String?) {}
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventsSdk::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as EventsSdk,
        Dispatchers.Unconfined
    )

    /**
     * Startup event for session-1 on wifi with the shared context and item; only the startup
     * activity differs between calls.
     */
    private fun startup(activity: StartupActivity) =
        QOEEventFactory.createPlaybackStartupEventBuilder("session-1", activity, NetworkType.wifi, context, mediaItem, null)

    @Test
    fun aPlaybackEndedByAnErrorSendsTheErrorThenTheEndedEventAndNothingUntilTheNextRequest() {
        // The requested startup is the first enqueued event, sent[0].
        listener.onQoEEvent(startup(StartupActivity.requested))
        // Ends playback with an error: playhead 5000 ms, player error source, an exception with
        // message decoder failed, networkFailure, CDN list holding cdn-a, wifi and the player
        // application context.
        listener.onPlaybackEndedEvent(
            "session-1", 5_000L, null, ErrorSource.player, IllegalStateException("decoder failed"),
            PlaybackError.networkFailure, null, null, listOf("cdn-a"), null, 0, mediaItem, null, null, null,
            context, NetworkType.wifi, null, ApplicationContext.player, 4_000
        )
        // This ready startup comes after the ended event, and the expected list shows that it is
        // not enqueued.
        listener.onQoEEvent(startup(StartupActivity.ready))

        // Exactly three events, in order: the requested startup, then an error event, then the
        // ended playback event.
        assertEquals(
            listOf(
                "urn:dss:event:client:playback:startup:v1",
                "urn:dss:event:qoe:client:error:v1",
                "urn:dss:event:client:playback:event:v1"
            ),
            sent.map { it.first.event }
        )
        val requested = sent[0].first.data as PlaybackStartupEventData
        // The lambda's 42 becomes the startup's monotonic timestamp.
        assertEquals(StartupActivity.requested to 42, requested.startupActivity to requested.monotonicTimestamp)
        assertEquals("platform-1", sent[0].first.device.platformId)
        // PlaybackError.networkFailure appears as QoePlaybackError.networkFailure, with the
        // exception message and the CDN name from the list.
        val error = sent[1].first.data as ErrorEventData
        assertEquals(QoePlaybackError.networkFailure, error.errorName)
        assertEquals("decoder failed" to "cdn-a", error.errorMessage to error.cdnName)
        // The ended event repeats the error and the 5000 ms playhead, and uses the exception
        // message as the error detail.
        val ended = sent[2].first.data as PlaybackEventData
        assertEquals(PlaybackActivity.ended to QoePlaybackError.networkFailure, ended.playbackActivity to ended.playbackError)
        assertEquals(5_000L to "decoder failed", ended.playheadPosition to ended.playbackErrorDetail)
        // The ended event is queued with flushBuffer true.
        assertTrue(sent[2].second)

        // A new requested startup is enqueued again, bringing the count to four, so the error end
        // blocks startups only until the next request.
        listener.onQoEEvent(startup(StartupActivity.requested))
        assertEquals(4, sent.size)
    }

    @Test
    fun anEndedEventThatCannotBeBuiltIsDroppedAndDoesNotEndTheSession() {
        // Same requested start as the first test; with the ended event dropped, the ready startup
        // that follows must still be sent.
        listener.onQoEEvent(startup(StartupActivity.requested))
        // No network type: the playback event requires one.
        listener.onPlaybackEndedEvent(
            "session-1", 5_000L, null, ErrorSource.player, null, null, null, null, null, null, 0, mediaItem,
            null, null, null, context, null, null, ApplicationContext.player, 0
        )
        // Still enqueued because the unbuilt ended event did not end the session.
        listener.onQoEEvent(startup(StartupActivity.ready))

        // Only the two startups are in sent; the cast would throw if any other kind of event data
        // had been queued.
        assertEquals(
            listOf(StartupActivity.requested, StartupActivity.ready),
            sent.map { (it.first.data as PlaybackStartupEventData).startupActivity }
        )
    }

    @Test
    fun aDownloadedItemReportsTheNilAdSessionAndABlankSubscriptionType() {
        // Offline copy of the shared context; the item is an OfflineMediaItem on the same
        // descriptor with a null third argument.
        val offline = context.copy(offline = true)
        val item = OfflineMediaItem(mediaItem.descriptor, offline, null)
        // Started event with playhead 0 and otherwise null metrics, built from the offline item
        // and context, on wifi.
        listener.onQoEEvent(
            QOEEventFactory.createPlaybackEventBuilder(
                "session-1", PlaybackActivity.started, item, QoEPlaybackMetrics(0L, null, null, null), offline, null,
                NetworkType.wifi
            )
        )

        val started = sent.single().first.data as PlaybackEventData
        // For a downloaded item, the started event carries the nil UUID as ad session id, a single
        // space as subscription type, localMedia true and SSAI as the ad insertion type.
        assertEquals(
            listOf<Any?>("00000000-0000-0000-0000-000000000000", " ", true, AdInsertionType.ssai),
            listOf(started.adSessionId, started.subscriptionType, started.localMedia, started.adInsertionType)
        )
    }
}
