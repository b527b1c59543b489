/*
 * Runs AnalyticsTracker2 against a MockWebServer that answers every request with 200 and an empty
 * JSON object, then counts media events in the analytics database. setUp points AppGlobals at the
 * server and sets an install source for the package. tearDown deletes the database on a worker
 * thread, stops the SDK's timer and clears the initialized flag.
 */
package unnamed

import java.util.concurrent.Executors
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The analytics receiver's media rules: an item played to its end sends one media_stop, and a
 * completed item that starts over sends media_start again.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTracker2Test {

    private val server = MockWebServer()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(200).setBody("{}")
        }
        server.start()
        shadowOf(context.packageManager).setInstallSourceInfo(context.packageName, null, "store")
        AppGlobals.setBaseUrl(server.url("").toString().trimEnd('/'))
    }

    @After
    fun tearDown() {
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        server.shutdown()
    }

    private fun count(name: String) =
        VisionDatabaseHelper.getRecords().values.count { (it as Map<*, *>)["event_name"] == name }

    @Test
    fun anItemPlayedToItsEndStopsOnceAndStartsAgainWhenReplayed() {
        val tracker = AnalyticsTracker2()
        // The identity config is passed in before any playback event.
        tracker.sendPlayerEvent(IdentityConfig2(context, "news", "qa", "1.0", "device", "swid-1", ConsentStatus.OPT_IN, false))

        // The item is 100 long. Two updates near its end still give one media_stop, and the jump
        // back to 0.5 gives the second media_start.
        tracker.onPlaybackEvent(PlaybackEvent.Start("m1", "Evening news", 100f, "manual", "vod"))
        tracker.onPlaybackEvent(PlaybackEvent.UpdatePlayHead("m1", 50f))
        tracker.onPlaybackEvent(PlaybackEvent.UpdatePlayHead("m1", 99.5f))
        tracker.onPlaybackEvent(PlaybackEvent.UpdatePlayHead("m1", 99.8f))
        tracker.onPlaybackEvent(PlaybackEvent.UpdatePlayHead("m1", 0.5f))

        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 s for the second media_start, then 200 ms more, so a late extra media_stop
        // would show in the count.
        while (count("media_start") < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        assertEquals(2, count("media_start"))
        assertEquals(1, count("media_stop"))
    }
}
