package com.evtetec.abcnews.application

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.TopOnBackNavigationTracker.NavigationEvent.NewTopOnBackNavigation

@RunWith(RobolectricTestRunner::class)
class NewsApplicationTest {

    @Test
    fun startupTrackingReportsToTheAppCourier() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        assertSame(app.appComponent.courier, app.eventSink)
        // A first screen other than the launcher stops the startup tracking, which tells the sink.
        Robolectric.buildActivity(ComponentActivity::class.java).create()
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("event: unnamed.NoOpEvent") })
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
}
