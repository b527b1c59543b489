/*
 * Drives a ConvivaDelegate through two shared flows, one of playback session events and one of
 * ConvivaEvent commands, on an unconfined scope. It checks the video-sensor broadcasts the
 * delegate sends, which a receiver registered before each test collects into received.
 * startSession builds the delegate with the mock server's URL, a fixed state, a fixed PCS response
 * and a network provider, then emits StartConvivaSession. Broadcasts can arrive late, so
 * awaitBroadcast polls received while idling the main looper. The tests cover the session metadata
 * tags, the codec tags and URL after a profile change, and an authorization error that is only
 * reported on release.
 */
package com.evtetec.dmp.internal.conviva

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.dmp.ConvivaServiceParameters
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pcs.PcsResponse
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConvivaDelegateTest {

    /**
     * The server's URL is only passed to the delegate as a parameter; no response is enqueued.
     */
    private val gateway = MockWebServer()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun listen() {
        // Registered before each test so that broadcasts sent at session start are captured;
        // RECEIVER_NOT_EXPORTED takes only broadcasts from inside the app.
        ApplicationProvider.getApplicationContext<Context>().registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    received += intent
                }
            },
            IntentFilter("com.conviva.apptracker.VIDEO_SENSOR_INTENT"),
            Context.RECEIVER_NOT_EXPORTED,
        )
    }

    @After
    fun stop() {
        // The release is emitted while the scope is still live, so the delegate's collector still
        // receives it before the scope is cancelled and the server shut down.
        conviva.tryEmit(ConvivaEvent.OnRelease(ReleaseCause.User))
        scope.cancel()
        gateway.shutdown()
    }

    /**
     * With active collectors, tryEmit fails unless the flow has buffer space, so both flows get an
     * extra capacity of 8.
     */
    private val events = MutableSharedFlow<PlaybackSessionEvent>(extraBufferCapacity = 8)
    private val conviva = MutableSharedFlow<ConvivaEvent>(extraBufferCapacity = 8)

    private fun startSession() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The gateway argument is the mock server's root URL.
        val sessionData = ConvivaSessionData(
            ConvivaServiceParameters("customer-key", gateway.url("/").toString(), "News", "1.0", PlaybackSession.Platform.ANDROID),
            "ExoPlayer",
        )
        // The lambdas fix the delegate's inputs: the state is always Playing, the second lambda
        // always returns false, and the PCS response is always the same.
        ConvivaDelegate(
            context,
            events,
            conviva,
            scope,
            "session-1",
            sessionData,
            { PlaybackSessionState.Playing },
            { false },
            { PcsResponse(pcsUrl = "https://pcs.example/v2/android/config") },
            NetworkTypeProvider(context),
        )
        // Emitted after the delegate is built so that its collector is already subscribed; a
        // shared flow with no subscribers and no replay drops tryEmit values.
        conviva.tryEmit(ConvivaEvent.StartConvivaSession)
    }

    @Test
    fun aStartedSessionReportsItsMetadataToConviva() {
        startSession()

        // Waits for the first broadcast whose tags hold playbackSessionId, that is, the session
        // metadata.
        val tags = awaitBroadcast { it.tags()?.containsKey("playbackSessionId") == true }.tags()!!
        assertEquals("session-1", tags["playbackSessionId"])
        // From the pcsUrl ".../v2/android/config" the test expects the tag to keep only the last
        // two path segments, "android/config".
        assertEquals("android/config", tags["PCS_URL_A"])
        assertEquals("News", tags["applicationName"])
    }

    @Test
    fun aProfileChangeReportsTheTrackAndTheFormatInTheStreamUrl() {
        startSession()
        awaitBroadcast { it.tags()?.containsKey("playbackSessionId") == true }

        // The stream URI is set before the profile event, and the expected url below keeps its
        // query string.
        conviva.tryEmit(ConvivaEvent.OnStreamUri(Uri.parse("https://cdn.example/master.m3u8?token=t")))
        events.tryEmit(
            PlaybackSessionEvent.ProfileEvent(
                height = 1080, width = 1920, averageBitrate = 4_000_000, peakBitrate = 5_000_000, frameRate = 25f,
                isMain = true, audioCodec = "audio/eac3-joc", videoCodec = "video/hevc", videoRange = "HDR10",
            ),
        )

        // Requires both a url extra and a videoCodec tag, so the earlier metadata broadcast does
        // not match.
        val profile = awaitBroadcast { it.getStringExtra("url") != null && it.tags()?.get("videoCodec") != null }
        val tags = profile.tags()!!
        // Worked through the profile: video/hevc is expected as "h.265", audio/eac3-joc as
        // "ec3-joc" with audioType ATMOS, and the url gains "&format=h.265_HDR10_1920x1080", made
        // of codec, range, width and height, joined with & because the URI already has a query.
        assertEquals("h.265", tags["videoCodec"])
        assertEquals("ec3-joc", tags["audioCodec"])
        assertEquals("ATMOS", tags["audioType"])
        assertEquals("https://cdn.example/master.m3u8?token=t&format=h.265_HDR10_1920x1080", profile.getStringExtra("url"))
    }

    @Test
    fun anAuthorizationErrorIsHeldUntilTheSessionIsReleased() {
        startSession()
        awaitBroadcast { it.tags()?.containsKey("playbackSessionId") == true }
        // The expected tags match these arguments: errorDomain is "SERVICE" and errorKey is
        // "NOT_ENTITLED".
        val notEntitled = ErrorInfo("SERVICE", 403, "NOT_ENTITLED", "", "not entitled", "", true, null)

        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Error, notEntitled))
        // After idling, no received broadcast holds an errorKey, which shows the error is held
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(received.none { it.tags()?.containsKey("errorKey") == true })

        // Releasing the session is what sends the held error.
        conviva.tryEmit(ConvivaEvent.OnRelease(ReleaseCause.User))

        val reported = awaitBroadcast { it.tags()?.get("errorKey") == "NOT_ENTITLED" }.tags()!!
        assertEquals("SERVICE", reported["errorDomain"])
    }

    private val received = CopyOnWriteArrayList<Intent>()

    /**
     * The tags travel as a Serializable map extra; the safe cast returns null when the extra is
     * missing or is not a map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Intent.tags(): Map<String, Any?>? = getSerializableExtra("tags") as? Map<String, Any?>

    /**
     * Makes up to 100 rounds 100 ms apart, about 10 s in all, idling the main looper each round so
     * queued broadcasts are delivered. It returns the first match among all broadcasts received so
     * far, so an earlier broadcast can satisfy a later call, and it fails with the number received
     * once the rounds run out.
     */
    private fun awaitBroadcast(match: (Intent) -> Boolean): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            received.firstOrNull(match)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no matching Conviva broadcast among ${received.size}")
    }
}
