package com.evtetec.abcnews.application

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import io.reactivex.Completable
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.TopOnBackNavigationTracker.NavigationEvent.NewTopOnBackNavigation

@RunWith(RobolectricTestRunner::class)
class NewsApplicationTest {

    /** Whether the app's telemetry bus (which delivers on a background thread) logged [texts] within 5 s. */
    private fun busLogged(vararg texts: String): Boolean {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            if (ShadowLog.getLogs().any { it.msg.startsWith("Telx event received.") && texts.all(it.msg::contains) }) return true
            Thread.sleep(10)
        }
        return false
    }

    @Test
    fun startupTrackingReportsToTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        assertSame(app.appComponent.courier, app.eventSink)
        // A first screen other than the launcher stops the startup tracking, which tells the sink.
        Robolectric.buildActivity(ComponentActivity::class.java).create()
        assertTrue(busLogged("Event type: unnamed.NoOpEvent"))
    }

    @Test
    fun finishingTheTopScreenReportsTheScreenBelow() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val events = app.appComponent.activityCallbacks.observeNavigationEvents().test()
        val below = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val top = Robolectric.buildActivity(ComponentActivity::class.java).create().start().resume()
        top.get().finish()
        top.pause()
        events.assertValue(NewTopOnBackNavigation(below.intent.hashCode()))
    }

    @Test
    fun anRxErrorNoSubscriberTakesReachesTheAppCourier() {
        ApplicationProvider.getApplicationContext<NewsApplication>()
        Completable.error(IllegalStateException("lost")).subscribe()
        assertTrue(busLogged("Event type: unnamed.ErrorEvent", "lost"))
    }

    @Test
    fun theShareTargetBroadcastReachesTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        app.sendBroadcast(Intent(app.packageName + ".SEND_ACTION").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(busLogged("Event type: unnamed.ShareEvent"))
    }
}
