package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.session.SessionApi
import com.jalnovo.sdk.session.SessionState
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExoPlaybackServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    // The SDK's plugins: quiet streams for what a new session watches, a failure for anything else.
    private inline fun <reified T> sdk(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: throw AssertionError("unexpected call: ${method.name}")
        } as T

    private val service = ExoPlaybackService(
        application = application,
        sessionApi = sdk<SessionApi>("watchSessionState" to Observable.never<SessionState>()),
        edgeSdk = sdk<EdgeSdk>(),
        errorApi = sdk<ErrorApi>(),
        bookmarksApi = sdk<BookmarksApi>(),
        eventsSdk = sdk<EventsSdk>(
            "getOnConnectionTypeChanged" to MutableStateFlow(ConnectionType.none),
            "getOnEventsAvailable" to MutableSharedFlow<List<Any>>(),
        ),
        mediaApi = sdk<MediaApi>(),
        cacheDirProvider = { File(application.cacheDir, "playback") },
        advertisingIdProvider = sdk<AdvertisingIdProvider>(),
        mediaCapabilitiesProvider = sdk<MediaCapabilitiesProvider>(),
        coroutineScope = scope,
    )

    // The service is not released: it was never initialized (no configuration fetch here).
    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun createsASessionForAPlaylist() {
        val session = service.createPlaybackSession(
            PlaybackSession.CreationParameters(autoplay = false),
            PlaybackSession.MediaParameters(
                authorizationData = AuthorizationData.DIRECT,
                positionType = PositionType.Start,
                playbackParameters = PlaybackSession.PlaybackParameters(playlist = "http://127.0.0.1/master.m3u8"),
            ),
        )

        assertEquals(PlaybackSessionState.Created, session.dataSource.sessionState)
        session.release(ReleaseCause.User)
        assertEquals(PlaybackSessionState.Released, session.dataSource.sessionState)
    }
}
