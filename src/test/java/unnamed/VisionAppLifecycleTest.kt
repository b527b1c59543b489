/*
 * Checks when the analytics SDK's lifecycle object treats the app as backgrounded. The screen
 * turning off, or a trim at UI_HIDDEN level, unregisters its screen-off receiver and records a
 * system_background event; a lesser trim does not. The receiver's registration, read from
 * Robolectric's receiver list for the app context, is the signal checked throughout. The mock
 * server keeps the /event bodies, so a background event counts whether it is still stored or
 * already sent. Setup clears the SDK's static lifecycle instance, and teardown drains the SDK's
 * queue thread before deleting the database.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf

/** The analytics SDK's screen-off receiver, as `VisionAnalytics.initialize` registers it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VisionAppLifecycleTest {

    private val server = MockWebServer()
    private val context = installedApp()
    /**
     * A StringBuffer because the dispatcher appends from the server's thread while the test reads
     * it.
     */
    private val sent = StringBuffer()

    @Before
    fun setUp() {
        awaitAppsAnalyticsStart(context)
        // The SDK keeps its lifecycle instance in statics (an earlier test's initialize leaves it
        // registered on that test's app): this test registers one on its own app.
        resetLifecycleSingleton()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/event") sent.append(request.body.readUtf8())
                return MockResponse().setResponseCode(200).setBody("{}")
            }
        }
        server.start()
        AppGlobals.isConfigReceived = true
    }

    @After
    fun tearDown() {
        // The lifecycle's last events are stored from the SDK's queue thread: let it finish first.
        val drained = CountDownLatch(1)
        VisionWorkThread.executeInThreadQueue { drained.countDown() }
        drained.await(10, TimeUnit.SECONDS)
        Executors.newSingleThreadExecutor().submit { VisionDatabaseHelper.getInstance().deleteDatabase2() }.get()
        AppGlobals.getConfigState().scheduler?.stopTimer()
        AppGlobals.setInitialized(false)
        server.shutdown()
    }

    private fun resetLifecycleSingleton() {
        // Clears the private static through reflection so that initialize registers a fresh
        // instance on this test's app.
        VisionAppLifecycle::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        VisionAppLifecycle.setLateInit(false)
    }

    private fun stored(name: String) =
        VisionDatabaseHelper.getRecords().values.any { (it as Map<*, *>)["event_name"] == name }

    private fun screenOffReceiverRegistered() =
        shadowOf(context).registeredReceivers.any {
            // Matches only receivers that are the lifecycle object and listen for screen-off.
            it.broadcastReceiver is VisionAppLifecycle && it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)
        }

    /**
     * Polls for up to 10 s, idling the main looper each turn so posted work runs, then asserts the
     * condition.
     */
    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun screenOffSendsTheAppToTheBackgroundUntilAResumeWithTheScreenOn() {
        VisionAnalytics.initialize(context, server.url("").toString().trimEnd('/'), "news", "qa", isDataCollectionEnabled = true)
        waitFor { screenOffReceiverRegistered() }

        // Resumed and then paused, so the app has been in the foreground before the screen goes
        // off.
        val activity = Robolectric.buildActivity(Activity::class.java).create().start().resume().pause()
        // Reports the screen as off, since the broadcast alone does not change what PowerManager
        // says.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()

        // Going to the background unregisters the receiver.
        assertFalse(screenOffReceiverRegistered())
        // Stored by the SDK's tracker (or already sent on its next flush).
        waitFor { stored("system_background") || sent.contains("system_background") }

        // Resumed with the screen still off, the app stays in the background.
        activity.resume().pause()
        // A resume while not interactive does not register it again.
        assertFalse(screenOffReceiverRegistered())

        shadowOf(context.getSystemService(PowerManager::class.java)).setIsInteractive(true)
        activity.resume()
        // A resume with the screen on brings the app back and registers the receiver again.
        assertTrue(screenOffReceiverRegistered())
    }

    @Test
    fun onlyATrimFromUiHiddenUpSendsTheAppToTheBackground() {
        VisionAnalytics.initialize(context, server.url("").toString().trimEnd('/'), "news", "qa", isDataCollectionEnabled = true)
        waitFor { screenOffReceiverRegistered() }
        Robolectric.buildActivity(Activity::class.java).create().start().resume().pause()

        // RUNNING_LOW ranks below UI_HIDDEN, so the app is not sent to the background.
        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertTrue(screenOffReceiverRegistered())

        context.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertFalse(screenOffReceiverRegistered())
        waitFor { stored("system_background") || sent.contains("system_background") }
    }
}
