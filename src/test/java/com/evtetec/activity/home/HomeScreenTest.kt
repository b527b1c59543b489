/*
 * Runs HomeActivity against a MockWebServer that the app reaches through the content.base.url
 * system property, which is set once before any test. The class-level dispatcher serves home and
 * watch layouts with two sections each and 404 for every other path. It also counts requests per
 * path in a shared map, which a test reads to prove that a retry went out. The tests cover the
 * four tab tags, the home layout's sections, the error view's retry on the weather layout, and a
 * fragment built from a SearchNavKey that shows the watch layout.
 */
package com.evtetec.activity.home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ArgumentFragmentFactory
import unnamed.SearchNavKey

/** The home screen as the app injects it (the manifest's Application and its app component). */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theHomeScreenShowsTheAppsTabs() {
        // Tab tags follow the pattern tab name plus "_tab", so "My News" is looked up as "My
        // News_tab".
        listOf("Home", "Watch", "Weather", "My News").forEach {
            compose.onNodeWithTag("${it}_tab").assertIsDisplayed()
        }
    }

    @Test
    fun theHomeTabShowsItsLayoutsSectionsWhenTheLayoutComes() {
        // The layout arrives asynchronously, so the test waits up to 10 s for the first section
        // node to exist before asserting; section tags are "section_" plus the section id the
        // dispatcher serves.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("section_latest").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("section_latest").assertIsDisplayed()
        compose.onNodeWithTag("section_politics").assertIsDisplayed()
    }

    @Test
    fun aLayoutThatFailsToLoadShowsTheErrorViewWhoseRetryAsksAgain() {
        // The dispatcher has no /weather layout and answers 404, which is what brings up the error
        // view with "Try again".
        compose.onNodeWithTag("Weather_tab").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Try again").fetchSemanticsNodes().isNotEmpty() }
        // The count is read before clicking; getValue throws if /weather was never requested, so
        // this also fails when the tab did not ask for its layout.
        val asked = requests.getValue("/weather").get()

        compose.onNodeWithText("Try again").performClick()

        // Passes once at least one request beyond the snapshot has reached /weather, which shows
        // that the retry asked again.
        compose.waitUntil(10_000) { requests.getValue("/weather").get() > asked }
    }

    @Test
    fun theFragmentLayoutsPageShowsItsLayout() {
        // Fragment transactions run on the main thread here, and commitNow applies the add
        // immediately so the fragment is attached before the wait starts.
        compose.runOnUiThread {
            compose.activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ArgumentFragmentFactory.newInstance(SearchNavKey.Id("watch"), null))
                .commitNow()
        }
        // The dispatcher's /watch layout has the sections live and shows, so both tags appearing
        // shows that the fragment loaded that layout.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("section_live").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("section_shows").assertExists()
    }

    companion object {
        private val server = MockWebServer()
        /**
         * Keys are encoded paths. The map and counters are concurrent because dispatch runs on the
         * server's threads while tests read them on the test thread.
         */
        private val requests = ConcurrentHashMap<String, AtomicInteger>()

        /** The content API on this machine (counting the requests per path): the home and watch layouts have two sections each, others are not found. */
        @JvmStatic
        @BeforeClass
        fun serveLayouts() {
            // One dispatcher answers for every test in the class, so the request counts build up
            // across tests rather than starting at zero.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath.also {
                    // also counts the path before the when matches it; a missing path is counted
                    // under the empty key and falls through to 404.
                    requests.getOrPut(it.orEmpty()) { AtomicInteger() }.incrementAndGet()
                }) {
                    "/home" -> layout("home", "latest" to "Latest", "politics" to "Politics")
                    "/watch" -> layout("watch", "live" to "Live", "shows" to "Shows")
                    else -> MockResponse().setResponseCode(404)
                }
            }
            server.start()
            // The base URL is the server root ending in "/", and it must be set before any
            // activity is launched.
            System.setProperty("content.base.url", server.url("/").toString())
        }

        /**
         * For example, layout("home", "latest" to "Latest") gives
         * {"layout":{"id":"home","reflection":"/home","header":null,"sections":[{"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"}}]}};
         * the /feed paths themselves get 404 from this dispatcher.
         */
        private fun layout(id: String, vararg sections: Pair<String, String>) = MockResponse()
            .setHeader("Content-Type", "application/json")
            .setBody("""{"layout":{"id":"$id","reflection":"/$id","header":null,"sections":[${sections.joinToString(",") { (sid, title) ->
                """{"id":"$sid","title":"$title","source":{"type":"feed","url":"/feed/$sid"}}"""
            }}]}}""")

        @JvmStatic
        @AfterClass
        fun stopServing() {
            // The property is cleared before shutdown so that nothing launched later reads the URL
            // of a stopped server.
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
