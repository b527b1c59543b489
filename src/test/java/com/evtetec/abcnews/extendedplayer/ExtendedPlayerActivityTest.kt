/*
 * Runs the video screen end to end under Robolectric, with a MockWebServer for the content API and
 * a StreamingServiceStandIn for the streaming service. Each test serves a media document whose
 * source URL points at a generated local WAV, or is empty. It reroutes the app's content client to
 * the mock server, launches the screen, then polls the main looper with awaitUntil until the
 * screen reaches the expected state. The tests share SdkConfig.configurationHost and the app
 * component's content client, so stop puts the host back after each test.
 */
package com.evtetec.abcnews.extendedplayer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R
import unnamed.SdkConfig
import unnamed.StreamingServiceStandIn
import unnamed.ViewIds4

/**
 * A video's link on the home screen, as the app injects both screens: the video screen opens on the
 * video, plays the video's media from the content API on this machine once the streaming SDK's session
 * is had from the streaming service (its stand-in), and its
 * controls pause and seek it; it shows the cast button.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendedPlayerActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()

    /** The streaming service the app's SDK session registers with before a video loads. */
    private val streaming = StreamingServiceStandIn().start().also { SdkConfig.configurationHost = it.url }

    @After
    fun stop() {
        server.shutdown()
        streaming.stop()
        SdkConfig.configurationHost = "http://localhost:8091"
    }

    /**
     * A local mono 8-bit PCM WAV of ten minutes (a square tone): under Robolectric the player runs
     * through audio faster than real time, and a local file keeps it from waiting for the network.
     */
    private fun clip(): File {
        // 8,000 one-byte samples a second for 600 s gives 4,800,000 data bytes after the 44-byte
        // header.
        val data = 8_000 * 600
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size is the file length minus 8 (36 + data). The fmt chunk follows: size
            // 16, PCM format 1, one channel, 8,000 Hz, 8,000 bytes a second, block align 1, 8 bits
            // a sample.
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8_000); putInt(8_000)
            putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
            // Unsigned 8-bit samples around 128: 100 for 9 samples, then 156 for 9, a period of 18
            // samples, about 444 Hz.
            repeat(data) { put(if ((it / 9) % 2 == 0) 100.toByte() else 156.toByte()) }
        }.array()
        return folder.newFile("clip.wav").apply { writeBytes(bytes) }
    }

    private fun serve(media: String) {
        server.dispatcher = object : Dispatcher() {
            // Only the media document for v1 is answered; any other path gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/content/video-media/v1" -> MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"id":"v1","title":"Clip","duration":600000,"type":"video","source":{"url":"$media","type":"none"}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Rewrites each content request's host and port to this server and keeps its path, so the
        // dispatcher above sees /content/video-media/v1.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
    }

    /**
     * Polls for up to 20 s of real time. Each round advances the main looper by 10 ms and sleeps
     * 10 ms, so work that finishes off the main thread can land. On timeout it returns without a
     * failure; the caller's assertion then fails.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Idles the main looper after the click so the screen's handlers have run before the caller
     * asserts.
     */
    private fun click(screen: ExtendedPlayerActivity, id: Int) {
        screen.requireViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVideosLinkOpensTheVideoScreenWhichPlaysItAndPausesAndSeeksIt() {
        serve(clip().toURI().toString())
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The link goes to HomeActivity, as a tapped link would; the home screen is expected to
        // start the video screen from it.
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://video/v1?video_title=Clip"))
        // The home scenario closes once the started intent is captured; the video screen is then
        // launched on its own with that intent.
        val video = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            var started: Intent? = null
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(ExtendedPlayerActivity::class.java.name, video.component?.className)
        assertEquals("v1", video.getStringExtra(ExtendedPlayerActivity.ARGUMENT_VIDEO_ID))

        ActivityScenario.launch<ExtendedPlayerActivity>(video).use { scenario ->
            lateinit var screen: ExtendedPlayerActivity
            scenario.onActivity { screen = it }
            val states = mutableListOf<String>()
            // Records each state name the playback emits, in order, from the moment of
            // subscribing.
            screen.playback.states.subscribe { states += it.name }
            // It plays (now and then falling back to buffering).
            awaitUntil { "PLAYING" in states }
            val player = checkNotNull(screen.playback.player) { "states: $states" }
            assertEquals("Clip", screen.requireViewById<TextView>(R.id.player_title).text.toString())
            assertTrue(screen.findViewById<View>(ViewIds4.cast_id) is MediaRouteButton)
            // distinct keeps only the first appearance of each state, so later returns to
            // buffering do not break this order check.
            assertEquals(listOf("UNKNOWN", "PLAYING"), states.distinct().take(2))
            // The video loaded once the app's streaming session had registered the device.
            assertEquals(listOf("registerDevice"), streaming.operations)
            assertEquals(states.last(), screen.requireViewById<TextView>(R.id.player_state).text.toString())

            // After a pause the button reads "Play"; it reads "Pause" again once playing resumes.
            click(screen, R.id.player_play_pause)
            assertFalse(player.isPlaying())
            assertEquals("Play", screen.requireViewById<TextView>(R.id.player_play_pause).text.toString())

            val before = player.currentPosition()
            // With the player paused, forward moves 10 s and rewind moves back 10 s, so the
            // position returns exactly: from 3,000 ms to 13,000 ms and back to 3,000 ms.
            click(screen, R.id.player_forward)
            awaitUntil { player.currentPosition() >= before + 10_000 }
            assertEquals(before + 10_000, player.currentPosition())
            click(screen, R.id.player_rewind)
            awaitUntil { player.currentPosition() <= before }
            assertEquals(before, player.currentPosition())

            click(screen, R.id.player_play_pause)
            assertTrue(screen.playback.playing)
            assertEquals("Pause", screen.requireViewById<TextView>(R.id.player_play_pause).text.toString())
        }
    }

    @Test
    fun withoutTheStreamingSessionTheVideoIsNotLoaded() {
        serve(clip().toURI().toString())
        // Stopped before the screen launches, so the SDK session cannot register the device.
        streaming.stop()
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val intent = Intent(app, ExtendedPlayerActivity::class.java).putExtra(ExtendedPlayerActivity.ARGUMENT_VIDEO_ID, "v1")
        ActivityScenario.launch<ExtendedPlayerActivity>(intent).use { scenario ->
            lateinit var screen: ExtendedPlayerActivity
            scenario.onActivity { screen = it }
            val state = screen.requireViewById<TextView>(R.id.player_state)
            awaitUntil { state.text.toString() == app.getString(R.string.player_error) }
            assertEquals(app.getString(R.string.player_error), state.text.toString())
            // The screen shows the error without ever asking the content API for the video.
            assertEquals(0, server.requestCount)
        }
    }

    @Test
    fun aVideoWithoutAPlayableItemShowsThatItCantBePlayed() {
        // The media's source URL is empty, so there is nothing for a player to load.
        serve("")
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val intent = Intent(app, ExtendedPlayerActivity::class.java).putExtra(ExtendedPlayerActivity.ARGUMENT_VIDEO_ID, "v1")
        ActivityScenario.launch<ExtendedPlayerActivity>(intent).use { scenario ->
            lateinit var screen: ExtendedPlayerActivity
            scenario.onActivity { screen = it }
            val state = screen.requireViewById<TextView>(R.id.player_state)
            awaitUntil { state.text.toString() == app.getString(R.string.player_error) }
            assertEquals(app.getString(R.string.player_error), state.text.toString())
            assertEquals(null, screen.playback.player)
        }
    }
}
