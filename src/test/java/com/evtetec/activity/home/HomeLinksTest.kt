/*
 * Opens HomeActivity with a deep link as the intent's data and checks the three ways the link can
 * end. A tab's link selects that tab. Another screen's link starts that screen on top of home. A
 * link nothing handles leaves the Home tab selected and starts nothing. Each test opens its own
 * ActivityScenario and closes it through use, and the empty compose rule attaches to whichever
 * activity the scenario launched.
 */
package com.evtetec.activity.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.home.weather.location.WeatherLocationNativeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen, as the app injects it, opened with a link (the one the start hands on). */
@RunWith(RobolectricTestRunner::class)
class HomeLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Builds an explicit intent to HomeActivity with the parsed link as its data, so the link
     * reaches the activity's own intent handling.
     */
    private fun open(link: String): ActivityScenario<HomeActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).setData(Uri.parse(link)),
    )

    @Test
    fun aTabsLinkSelectsTheTab() {
        open("newsapp://weather").use {
            // runCatching turns a failed assertion into a failed Result, so waitUntil keeps
            // retrying until the tab is selected or 5000 ms pass; the plain assertion after it
            // then gives a readable failure.
            compose.waitUntil(5_000) { runCatching { compose.onNodeWithTag("Weather_tab").assertIsSelected() }.isSuccess }
            compose.onNodeWithTag("Weather_tab").assertIsSelected()
        }
    }

    @Test
    fun anotherScreensLinkOpensItOverTheHomeScreen() {
        open("newsapp://weatherLocation").use { scenario ->
            compose.waitForIdle()
            // Robolectric's shadow records started intents without launching them, so the check
            // reads the recorded component's class name instead of looking for a new screen.
            scenario.onActivity { home ->
                assertEquals(WeatherLocationNativeActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
            }
        }
    }

    @Test
    fun aLinkNoScreenTakesIsDropped() {
        open("newsapp://nowhere").use { scenario ->
            compose.waitForIdle()
            compose.onNodeWithTag("Home_tab").assertIsSelected()
            // A null next intent means the activity started nothing for the unmatched link.
            scenario.onActivity { home -> assertNull(shadowOf(home).nextStartedActivity) }
        }
    }
}
