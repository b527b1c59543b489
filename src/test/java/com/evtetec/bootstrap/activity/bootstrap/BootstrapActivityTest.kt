/*
 * Drives BootstrapActivity under Robolectric with the real NewsApplication and checks where it
 * hands off. Normally that is HomeActivity, carrying any link the app was opened with; it is
 * UpdateActivity when the version check puts the build below the mandatory version. The store's
 * age-signal answer is static state in StoreAgeSignals: each test starts with Unregulated and ends
 * with Unknown, and one test sets it itself to show the age gate holding the start. The hand-off
 * follows work on other threads, so nextScreen polls the recorded started intents while advancing
 * the main looper.
 */
package com.evtetec.bootstrap.activity.bootstrap

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import com.evtetec.libupdate.UpdateActivity
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AgeVerificationState
import unnamed.StoreAgeSignals
import unnamed.UpdateInfo
import unnamed.UpdateType

@RunWith(RobolectricTestRunner::class)
class BootstrapActivityTest {

    /**
     * The empty compose rule finds the content of the activities built by Robolectric, which lets
     * the age-gate test look up its tags.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // The store's age signals: the user is outside a regulated region, unless a test says otherwise.
    @Before
    fun unregulatedUser() {
        // StoreAgeSignals.answer is static and outlives any activity, so it is reset before every
        // test.
        StoreAgeSignals.answer = AgeVerificationState.Unregulated
    }

    @After
    fun unknownAge() {
        // The answer goes back to Unknown after every test, whatever that test set.
        StoreAgeSignals.answer = AgeVerificationState.Unknown
    }

    @Test
    fun theAgeGateHoldsTheStartUntilTheStoreKnowsTheUserIsAnAdult() {
        // With Unknown, the gate must hold the start.
        StoreAgeSignals.answer = AgeVerificationState.Unknown
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // start logic has run by the time it returns.
        val held = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        // A one-second wait is enough here because a null result only comes back once the full
        // wait has run out.
        assertEquals(null, nextScreen(held, 1_000))
        // While held, the gate's text is on screen and the splash view is not.
        compose.onNodeWithTag("ageGatingText").assertExists()
        compose.onNodeWithTag("SPLASH_STATIC_VIEW").assertDoesNotExist()

        StoreAgeSignals.answer = AgeVerificationState.ApprovedAdult
        // A new activity is built after the answer changes to ApprovedAdult; this one must go on
        // to home.
        val passed = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, nextScreen(passed)?.component?.className)
    }

    @Test
    fun theLauncherReachesTheHomeScreen() {
        // The manifest's Application injects the launcher; the splash runs the startup work.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is NewsApplication)
        val activity = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val next = nextScreen(activity)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The launcher finishes itself after starting home, so it does not stay behind in the back
        // stack.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLinkTheAppIsOpenedWithGoesOnToTheHomeScreen() {
        val link = Uri.parse("newsapp://weather")
        // The link arrives as an ACTION_VIEW intent's data, the way the system opens the app from
        // a link.
        val activity = Robolectric.buildActivity(BootstrapActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val next = nextScreen(activity)
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The link reaches HomeActivity unchanged as the next intent's data.
        assertEquals(link, next?.data)
    }

    @Test
    fun theScreensCycleLeavesItsStartInTheAppsBreadcrumbs() {
        // The cycle is made by the screen's module with the app's breadcrumb logger.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        // Each breadcrumb is read as a Pair whose second element is again a Pair holding the
        // message as its second element; the casts throw if that shape differs.
        val messages = app.appComponent.datadogLogger.logger.breadcrumbs.map { (it as Pair<*, *>).second as Pair<*, *> }
        assertTrue(messages.any { it.second == "MviCycle started" })
    }

    @Test
    fun aVersionCheckAboveTheAppsVersionOpensTheUpdatePromptFromTheStart() {
        // The content API serves the configuration's version-check document: this build is below its mandatory version.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        val document = """{"android":{"mandatory":"999.0","suggested":"999.1","storeURL":"https://store.test/app"}}"""
        // The interceptor returns the document itself without calling proceed, so every content
        // request gets this 200 reply; it has to be installed before the activity is built.
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(document.toResponseBody()).build()
        }.build()
        val activity = Robolectric.buildActivity(BootstrapActivity::class.java).setup().get()
        val next = nextScreen(activity)
        assertEquals(UpdateActivity::class.java.name, next?.component?.className)
        // Although the suggested version is also above the build, the expected type is MANDATORY,
        // with the document's storeURL carried in the "AppUpdateInfo" extra.
        assertEquals(UpdateInfo(UpdateType.MANDATORY, "https://store.test/app"), next?.getParcelableExtra<UpdateInfo>("AppUpdateInfo"))
    }

    /**
     * Returns the first intent the activity started within millis of wall-clock time, or null at
     * the deadline.
     */
    private fun nextScreen(activity: BootstrapActivity, millis: Long = 10_000): Intent? {
        // Checked once before the loop, so an immediate hand-off returns without any sleep.
        var next = shadowOf(activity).nextStartedActivity
        // The deadline uses real time; with the default 10_000 ms and a 10 ms sleep per round, the
        // loop runs at most about a thousand rounds.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (next != null) break
            // The start's update check and experiments answer from worker threads (the experiments after their
            // retries when none is served).
            Thread.sleep(10)
            // idleFor advances the paused main looper's clock by 100 ms and runs the tasks due by
            // then, including results that worker threads posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
        }
        return next
    }
}
