/*
 * Builds a PqoeSessionManager over reflection proxies for the events SDK, the data source and the
 * bookmarks API, then drives it by emitting session states into a replaying shared flow. Every
 * message the manager passes to sendMessage is collected in sent. Because the manager reacts on
 * its own coroutine scope, the tests poll that list with short sleeps. The order is fixed: build
 * the manager, emit Preparing then Playing, optionally emit an Error, and release last so that any
 * end event caused by the release is also counted.
 */
package com.evtetec.dmp.internal.pqoe

import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.AuthorizationDataTokenType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.media3.ExoMetadataProvider
import com.evtetec.dmp.media3.ExoTracksDataProvider
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.playback.EndedEvent
import com.jalnovo.sdk.pqoe.events.playback.StartedEvent
import com.jalnovo.sdk.pqoe.events.startup.ReadyEvent
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The player's PQoE manager over the session's own metadata provider: a session that first plays
 * after preparing reports the playback ready and started to the events SDK; a playback error ends
 * the playback once, as an error, and the release after it sends no second end.
 */
@RunWith(RobolectricTestRunner::class)
class PqoeSessionManagerTest {

    /**
     * A copy-on-write list, because the manager's coroutines append to it while the test thread
     * reads and polls it.
     */
    private val sent = CopyOnWriteArrayList<MessageData>()
    /**
     * A replay of 8 keeps emitted states for a collector that subscribes late. It also lets
     * tryEmit succeed without a waiting subscriber.
     */
    private val sessionEvents = MutableSharedFlow<PlaybackSessionEvent>(replay = 8)

    @Test
    fun firstPlayAfterPreparingSendsReadyAndStarted() {
        val manager = manager()
        playFromPreparing()
        manager.release(ReleaseCause.User)

        assertTrue(sent.toString(), sent.any { it is ReadyEvent })
        assertTrue(sent.toString(), sent.any { it is StartedEvent })
    }

    @Test
    fun playbackErrorEndsThePlaybackOnceAsAnError() {
        val manager = manager()
        playFromPreparing()
        // The error carries type MEDIA_LOAD_ERR, and the assertions below expect it to surface on
        // the ended event as networkFailure.
        val error = ErrorInfo("load", 0, ErrorType.MEDIA_LOAD_ERR.name, "", "", "", true, null)
        sessionEvents.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Error, error))
        // Waits up to 100 × 50 ms = 5 s for the first EndedEvent, so the release comes after the
        // error's end was sent.
        repeat(100) { if (sent.none { it is EndedEvent }) Thread.sleep(50) }
        manager.release(ReleaseCause.User)
        // A fixed half-second wait gives a second end event, if the release sent one, time to
        // reach sent before counting.
        Thread.sleep(500)

        val ended = sent.filterIsInstance<EndedEvent>()
        // Exactly one EndedEvent must exist: the release after the error must not add another.
        assertEquals(sent.toString(), 1, ended.size)
        assertEquals(PlaybackEndedCause.error, ended.single().cause)
        assertEquals(QoePlaybackError.networkFailure, ended.single().playbackError)
    }

    private fun playFromPreparing() {
        sessionEvents.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Preparing))
        sessionEvents.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))
        // Polls up to 5 s for StartedEvent, so callers continue only once the move from Preparing
        // to Playing was reported.
        repeat(100) { if (sent.none { it is StartedEvent }) Thread.sleep(50) }
    }

    private fun manager(): PqoeSessionManager {
        // Records the first argument of each sendMessage call and answers with an enqueue status.
        // Every other SDK call returns null.
        val eventsSdk = proxy<EventsSdk> { name, args ->
            if (name == "sendMessage") {
                sent += args!![0] as MessageData
                MessageEnqueueStatus(null, "id")
            } else null
        }
        val timeline = TimelineInfo(TimelineType.Vod, 0L, 0L, null, 600_000L, true, false, null, null)
        // Only these three methods return values. Any other data-source call gets null, which only
        // works for calls whose return type accepts null or is Unit.
        val dataSource = proxy<PlaybackSessionDataSource> { name, _ ->
            when (name) {
                "getTimeline" -> timeline
                "getMediaPreferences" -> MediaPreferencesInfo()
                "getSessionState" -> PlaybackSessionState.Playing
                else -> null
            }
        }
        // Dispatchers.Unconfined runs the provider's collection inline on the emitting thread. The
        // lambdas supply empty download metrics, a null-returning hook, and an insertion type of
        // AD for every call.
        val metadataProvider = ExoMetadataProvider(
            "session-1",
            dataSource,
            ExoTracksDataProvider(MutableSharedFlow(extraBufferCapacity = 16)),
            { PlayerEventListenerState.DownloadMetrics() },
            { null },
            { _, _ -> InsertionType.AD },
            Dispatchers.Unconfined,
        )
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val helper = PqoeEventHelper()
        return PqoeSessionManager(
            eventSdk = eventsSdk,
            pqoeEventFlow = helper.pqoeEventFlow,
            pqoeScope = helper.pqoeScope,
            networkAnalyticsEventProvider = object : NetworkAnalyticsEventProvider {
                // No network listener is returned for any URL.
                override fun getListenerForUrl(url: String) = null
            },
            metadataProvider = metadataProvider,
            pauseAdMetadataProvider = object : PauseAdMetadataProvider {
                override fun getPauseAdMetadata(): AdMetadata = placeHolderAdMetadata
            },
            platformMetricsProvider = PlatformMetricsProvider(context, NetworkTypeProvider(context)),
            parameters = PlaybackSession.MediaParameters(
                AuthorizationData(null, AuthorizationDataTokenType.None, null),
                PositionType.Start,
                PlaybackSession.PlaybackParameters(playlist = "https://media.example/master.m3u8"),
            ),
            pqoeParameters = PlaybackSession.PqoeParameters(
                activitySessionId = "activity", cpSessionId = "cp-session", dictionaryVersion = "1.0",
                mediaTitle = "title", pageViewId = "page", partner = Partner.launchpad,
                playbackIntent = PlaybackIntent.userAction, subscriptionId = "subscription",
            ),
            bookmarksApi = proxy<BookmarksApi> { _, _ -> null },
            events = sessionEvents,
            isSessionPreloading = false,
            dataSourceProvider = { dataSource },
            pqoeConfig = PqoeConfig(),
            playbackConfigVersions = emptyList(),
        )
    }

    /**
     * Builds a JDK dynamic proxy for interface T that routes every call to answer with the method
     * name and arguments; args is null for calls without arguments. For suspend methods such as
     * sendMessage, the extra continuation argument is ignored, and answer's value is returned
     * directly as the call's result.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T
}
