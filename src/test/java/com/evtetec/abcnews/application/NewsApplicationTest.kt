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
}
