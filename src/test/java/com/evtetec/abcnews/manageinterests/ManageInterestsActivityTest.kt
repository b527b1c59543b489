package com.evtetec.abcnews.manageinterests

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsEvent2
import unnamed.InterestsUriMatcher

/**
 * The interests link on the home screen, as the app injects both screens: the interests screen
 * opens and shows its layout, fetched from the content API on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ManageInterestsActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theInterestsLinkOpensTheInterestsLayout() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://interests/manage"))
        // use closes the home scenario when the block ends, and the block's value, the started
        // intent, becomes interests.
        val interests = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            var started: Intent? = null
            // nextStartedActivity hands over the intent the home screen started; if nothing was
            // started it is null and the !! below throws.
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(ManageInterestsActivity::class.java.name, interests.component?.className)

        ActivityScenario.launch<ManageInterestsActivity>(interests).use {
            // The tag comes from the section id "topics" in the served layout; waiting up to ten
            // seconds allows for the fetch and parse.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("section_topics").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun onlyTheManagePathOfTheInterestsHostMatches() {
        val interests = InterestsUriMatcher { }
        // The host is matched without regard to case, so "Interests" still matches.
        assertEquals(AnalyticsEvent2.UriMatch.MANAGE_INTERESTS, interests.parse(Uri.parse("newsapp://Interests/manage")))
        // The path is matched with case, so "Manage" does not.
        assertNull(interests.parse(Uri.parse("newsapp://interests/Manage")))
        // The host alone, with no path, does not match.
        assertNull(interests.parse(Uri.parse("newsapp://interests")))
    }

    companion object {
        private val server = MockWebServer()

        /** The content API: the interests layout has two sections, other layouts are not found. */
        @JvmStatic
        @BeforeClass
        fun serveLayouts() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl?.encodedPath == "/interests") {
                        MockResponse().setHeader("Content-Type", "application/json").setBody(
                            """{"layout":{"id":"interests","reflection":"/interests","header":null,"sections":[""" +
                                """{"id":"topics","title":"Topics","source":{"type":"feed","url":"/feed/topics"}},""" +
                                """{"id":"people","title":"People","source":{"type":"feed","url":"/feed/people"}}]}}""",
                        )
                    } else {
                        MockResponse().setResponseCode(404)
                    }
            }
            // The server is started before url() is read, so the published address carries the
            // port it actually bound.
            server.start()
            System.setProperty("content.base.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServing() {
            // System properties are shared by the whole JVM, so clearing this keeps later test
            // classes from seeing this server's address.
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
