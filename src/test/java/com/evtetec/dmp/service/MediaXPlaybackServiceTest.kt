/*
 * Drives MediaXPlaybackService through whole sessions, with each SDK dependency replaced by a
 * reflection proxy that answers only a few named calls. Each test creates a session through
 * createPlaybackSession, checks which session type it gets, and follows its state changes by
 * collecting state-changed events into a thread-safe list while stepping the main looper. The
 * tests cover the path from prepare to release, pausing when audio becomes noisy, a session with
 * no source, a new session replacing an earlier one, and auth-only sessions.
 */
package com.evtetec.dmp.service

import android.os.Looper
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.StubPlaybackSession
import com.evtetec.dmp.session.AuthOnlyPlaybackSession
import com.evtetec.dmp.session.CollectPlaybackServiceEventsCollector
import com.evtetec.dmp.session.MediaXPlaybackSession
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaXPlaybackServiceTest {
    /**
     * The Robolectric application, used both for the service and for nothing else here.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Collectors run here on background threads, so each states list is a CopyOnWriteArrayList.
     * The SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // The SDK's plugins: quiet streams for what a new session watches, a failure for anything else.
    private inline fun <reified T> sdk(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: throw AssertionError("unexpected call: ${method.name}")
        } as T

    // Not initialized (no configuration fetch here), so there is no service to release.
    private val service = MediaXPlaybackService(
        application = application,
        edgeSdk = sdk<EdgeSdk>(),
        errorApi = sdk<ErrorApi>(),
        eventsSdk = sdk<EventsSdk>(
            "getOnConnectionTypeChanged" to MutableStateFlow(ConnectionType.none),
            "getOnEventsAvailable" to MutableSharedFlow<List<Any>>(),
        ),
        mediaCapabilitiesProvider = sdk<MediaCapabilitiesProvider>(),
        advertisingIdProvider = sdk<AdvertisingIdProvider>(),
    )

    @After
    fun tearDown() {
        // Cancelling the scope ends every collector launched by the test.
        scope.cancel()
    }

    /**
     * Moves the main looper on by 10 ms and sleeps 10 ms of real time until the state appears or
     * ten seconds pass. It then asserts, with the states seen so far in the message.
     */
    private fun awaitState(states: List<PlaybackSessionState>, state: PlaybackSessionState) {
        val end = System.currentTimeMillis() + 10_000
        while (state !in states && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue("$state not reached: $states", state in states)
    }

    @Test
    fun drivesANativeSessionFromPrepareToRelease() {
        // PositionType.Position(12_000) is read back below as a playhead of 12,000 ms.
        val media = PlaybackSession.MediaParameters(
            authorizationData = AuthorizationData.DIRECT,
            positionType = PositionType.Position(12_000),
            playbackParameters = PlaybackSession.PlaybackParameters(playlist = "https://media.invalid/main.m3u8"),
        )
        // A playlist URL alone gives a MediaXPlaybackSession.
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), media)
        assertTrue(session is MediaXPlaybackSession)
        val states = CopyOnWriteArrayList<PlaybackSessionState>()
        // UNDISPATCHED runs the coroutine on this thread up to its first suspension, so collection
        // has started before prepare is called and early states are not missed.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            session.events().filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect { states += it.newState }
        }

        // Only prepare is called here; the test then waits for Prepared.
        session.prepare(media)
        awaitState(states, PlaybackSessionState.Prepared)
        // The requested position went to the engine and comes back through the session's timeline.
        assertEquals(12_000L, session.dataSource.timeline.playheadPosition)

        session.start(media)
        awaitState(states, PlaybackSessionState.Playing)
        session.pause()
        awaitState(states, PlaybackSessionState.Paused)
        // A seek while paused returns Applied, and the timeline shows the new position right away.
        assertEquals(SeekResult.Applied, session.seek(30_000))
        assertEquals(30_000L, session.dataSource.timeline.playheadPosition)

        session.release()
        // The state is read straight after release, with no wait, so release must have set it by
        // the time the call returns.
        assertEquals(PlaybackSessionState.Released, session.dataSource.sessionState)
        // A released session no longer reaches the engine: its seeks are refused.
        assertEquals(SeekResult.Blocked, session.seek(0))
        // distinct drops repeated states and take(5) ignores anything after Paused, such as states
        // from the seek or the release.
        assertEquals(
            listOf(PlaybackSessionState.Preparing, PlaybackSessionState.Prepared, PlaybackSessionState.Starting,
                PlaybackSessionState.Playing, PlaybackSessionState.Paused),
            states.distinct().take(5),
        )
    }

    @Test
    fun audioBecomingNoisyPausesOnlyAnAudibleSession() {
        val media = PlaybackSession.MediaParameters(
            authorizationData = AuthorizationData.DIRECT,
            positionType = PositionType.Start,
            playbackParameters = PlaybackSession.PlaybackParameters(playlist = "https://media.invalid/main.m3u8"),
        )
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), media) as MediaXPlaybackSession
        val states = CopyOnWriteArrayList<PlaybackSessionState>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            session.events().filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect { states += it.newState }
        }
        // start is called without a separate prepare and still has to reach Playing.
        session.start(media)
        awaitState(states, PlaybackSessionState.Playing)
        // Service events emitted into this collector reach the session inside scope.
        val serviceEvents = CollectPlaybackServiceEventsCollector(session, scope)

        // Muted first, so the noisy event that follows should leave the session playing.
        session.audioControl.setMuted(true)
        // emit is a suspend call, hence runBlocking.
        runBlocking { serviceEvents.emit(PlaybackServiceEvent.AudioBecomingNoisyEvent) }
        // A seek's states follow any pause on the same path, so once it is seen a pause would show.
        session.seek(1_000)
        // Waiting for Seeking also gives any pause from the noisy event time to appear in the
        // list.
        awaitState(states, PlaybackSessionState.Seeking)
        assertFalse("muted session paused: $states", PlaybackSessionState.Paused in states)

        // Once the session is audible again, the same event must lead to Paused.
        session.audioControl.setMuted(false)
        runBlocking { serviceEvents.emit(PlaybackServiceEvent.AudioBecomingNoisyEvent) }
        awaitState(states, PlaybackSessionState.Paused)
        session.release()
    }

    private fun media(playbackParameters: PlaybackSession.PlaybackParameters) = PlaybackSession.MediaParameters(
        authorizationData = AuthorizationData.DIRECT,
        positionType = PositionType.Start,
        playbackParameters = playbackParameters,
    )

    @Test
    fun aSessionWithoutAnySourceIsAStubInError() {
        // Empty PlaybackParameters give neither a playlist nor a descriptor.
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), media(PlaybackSession.PlaybackParameters()))
        assertTrue(session is StubPlaybackSession)
        // The stub is already in Error straight after creation, without prepare or start.
        assertEquals(PlaybackSessionState.Error, session.dataSource.sessionState)
    }

    @Test
    fun aNewSessionReleasesThePreviousOne() {
        val item = media(PlaybackSession.PlaybackParameters(playlist = "https://media.invalid/main.m3u8"))
        val first = service.createPlaybackSession(PlaybackSession.CreationParameters(), item)
        // The second session is created while the first is still open.
        val second = service.createPlaybackSession(PlaybackSession.CreationParameters(), item)
        // Creating the second session released the first one.
        assertEquals(PlaybackSessionState.Released, first.dataSource.sessionState)
        // The new session stays in Created until it is prepared or started.
        assertEquals(PlaybackSessionState.Created, second.dataSource.sessionState)
        second.release()
    }

    @Test
    fun anAuthOnlySessionPreparesWithoutPlaying() {
        // authOnly = true on the same playlist gives an AuthOnlyPlaybackSession.
        val item = media(PlaybackSession.PlaybackParameters(playlist = "https://media.invalid/main.m3u8", authOnly = true))
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), item)
        assertTrue(session is AuthOnlyPlaybackSession)
        val states = CopyOnWriteArrayList<PlaybackSessionState>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            session.events().filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect { states += it.newState }
        }
        // On this session, start is enough to reach Prepared.
        session.start(item)
        awaitState(states, PlaybackSessionState.Prepared)
        // An auth-only session refuses seeks.
        assertEquals(SeekResult.Blocked, session.seek(1_000))
        session.release()
        assertEquals(PlaybackSessionState.Released, session.dataSource.sessionState)
    }

    @Test
    fun aPreparedAuthOnlySessionReportsPreparedInItsDataSource() {
        val item = media(PlaybackSession.PlaybackParameters(playlist = "https://media.invalid/main.m3u8", authOnly = true))
        val session = service.createPlaybackSession(PlaybackSession.CreationParameters(), item)
        val states = CopyOnWriteArrayList<PlaybackSessionState>()
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            session.events().filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect { states += it.newState }
        }
        // prepare rather than start, unlike the test above.
        session.prepare(item)
        awaitState(states, PlaybackSessionState.Prepared)
        // The data source's state matches the state the events reported.
        assertEquals(PlaybackSessionState.Prepared, session.dataSource.sessionState)
        session.release()
    }
}
