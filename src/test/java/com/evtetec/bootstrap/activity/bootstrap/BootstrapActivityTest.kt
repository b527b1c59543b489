package com.evtetec.bootstrap.activity.bootstrap

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootstrapActivityTest {

    @Test
    fun theLauncherReachesTheHomeScreen() {
        // The manifest's Application injects the launcher; the splash runs the startup work.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is NewsApplication)
        val activity = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val next = nextScreen(activity)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLinkTheAppIsOpenedWithGoesOnToTheHomeScreen() {
        val link = Uri.parse("newsapp://weather")
        val activity = Robolectric.buildActivity(BootstrapActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val next = nextScreen(activity)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertEquals(link, next?.data)
    }

    @Test
    fun theScreensCycleLeavesItsStartInTheAppsBreadcrumbs() {
        // The cycle is made by the screen's module with the app's breadcrumb logger.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val messages = app.appComponent.datadogLogger.logger.breadcrumbs.map { (it as Pair<*, *>).second as Pair<*, *> }
        assertTrue(messages.any { it.second == "MviCycle started" })
    }

    private fun nextScreen(activity: BootstrapActivity): Intent? {
        var next = shadowOf(activity).nextStartedActivity
        for (frame in 0 until 50) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }
}
