/*
 * Checks that the app's Application sends startup, navigation, Rx error and share-broadcast events
 * on. Most tests record one event type from appComponent's event bus with BusRecorder. The
 * navigation test subscribes to the activity callbacks' stream instead. Each test then triggers
 * the event and takes what it recorded.
 */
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
import unnamed.BusRecorder
import unnamed.ErrorEvent
import unnamed.NoOpEvent
import unnamed.ShareEvent
import unnamed.TopOnBackNavigationTracker.NavigationEvent.NewTopOnBackNavigation

@RunWith(RobolectricTestRunner::class)
class NewsApplicationTest {

    @Test
    fun startupTrackingReportsToTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The sink must be the same instance as the component's courier.
        assertSame(app.appComponent.courier, app.eventSink)
        val noOps = BusRecorder(app.appComponent.eventBus, NoOpEvent::class.java)
        // A first screen other than the launcher stops the startup tracking, which tells the sink.
        Robolectric.buildActivity(ComponentActivity::class.java).create()
        // NoOpEvent is a singleton, so it is compared by identity.
        assertSame(NoOpEvent, noOps.take(1).single())
    }

    @Test
    fun finishingTheTopScreenReportsTheScreenBelow() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // Subscribed before any activity exists, so every navigation event is seen.
        val events = app.appComponent.activityCallbacks.observeNavigationEvents().test()
        val below = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // Only the top screen is resumed; the one below is only created.
        val top = Robolectric.buildActivity(ComponentActivity::class.java).create().start().resume()
        top.get().finish()
        top.pause()
        // The event names the screen below by its intent's hash code.
        events.assertValue(NewTopOnBackNavigation(below.intent.hashCode()))
    }

    @Test
    fun anRxErrorNoSubscriberTakesReachesTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val errors = BusRecorder(app.appComponent.eventBus, ErrorEvent::class.java)
        // With no error handler, the error is passed to RxJavaPlugins' global handler.
        Completable.error(IllegalStateException("lost")).subscribe()
        // The app's own start may report an error of its own first: the lost one is looked for.
        assertTrue(generateSequence { errors.take(1).single() }.any { it.toString().contains("lost") })
    }

    @Test
    fun theShareTargetBroadcastReachesTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val shares = BusRecorder(app.appComponent.eventBus, ShareEvent::class.java)
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent(app.packageName + ".SEND_ACTION").setPackage(app.packageName))
        // Runs the posted broadcast delivery on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        shares.take(1)
    }
}
