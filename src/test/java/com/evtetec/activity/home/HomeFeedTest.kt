/*
 * Launches the real HomeActivity against a MockWebServer serving layouts and feeds, and checks
 * paging, tapping a card and retrying a failed feed. The dispatcher logs every request in requests
 * and counts requests per path in asked; both are concurrent collections because the server
 * answers on its own threads. layout and articles build the JSON for a layout of feed sections and
 * for a feed page whose one component lists text and link pairs. The server and counters are set
 * up once for the class, so their contents carry over from one test to the next.
 */
package com.evtetec.activity.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.evtetec.cuento.entity.topic.TopicLayoutActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tabs' sections as the app injects the home screen: each section's feed, fetched from the content API and drawn as cards. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * The rule launches HomeActivity before each test, so the /home layout and its feeds start
     * loading at once.
     */
    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aSectionShowsItsFeedsCardsThenItsNextPageAfterThem() {
        waitForText("Storm nears the coast")
        // "Election results" only comes from the page asked for with cursor c2, so seeing it shows
        // the next page was fetched after the first.
        waitForText("Election results")

        // single fails unless exactly one recorded request asked for cursor c2.
        val next = requests.single { it.requestUrl?.queryParameter("cursor") == "c2" }.requestUrl!!
        assertEquals("/feed/latest", next.encodedPath)
        // The next-page request must also carry a non-empty exclude parameter.
        assertTrue(next.queryParameter("exclude").orEmpty().isNotEmpty())
    }

    @Test
    fun aTappedCardOpensItsLinksScreen() {
        waitForText("Storm nears the coast")

        compose.onNodeWithText("Storm nears the coast").performClick()
        compose.waitForIdle()

        assertEquals(TopicLayoutActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aFeedThatFailsToLoadShowsItsRetryWhichLoadsItAgain() {
        // The Watch tab's layout has one section, "live", whose feed fails on its first request.
        compose.onNodeWithTag("Watch_tab").performClick()
        waitForText("Try again")

        // Retrying asks for /feed/live again; its count is now 2, so the articles are served.
        compose.onNodeWithText("Try again").performClick()

        waitForText("Live now")
    }

    companion object {
        private val server = MockWebServer()
        private val requests = CopyOnWriteArrayList<RecordedRequest>()
        private val asked = ConcurrentHashMap<String, AtomicInteger>()

        private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

        /**
         * For example, layout("watch", "live") gives reflection "/watch" and one section with id
         * and title "live" whose source URL is /feed/live.
         */
        private fun layout(id: String, vararg sections: String) = json(
            """{"layout":{"id":"$id","reflection":"/$id","header":null,"sections":[${sections.joinToString(",") {
                """{"id":"$it","title":"$it","source":{"type":"feed","url":"/feed/$it"}}"""
            }}]}}""")

        /**
         * With cursor "c2" the page reports endCursor "c2" and hasNextPage true; with no cursor it
         * reports null and false.
         */
        private fun articles(title: String, vararg links: Pair<String, String>, cursor: String? = null) = json(
            """{"reflection":"feed","pageInfo":{"endCursor":${cursor?.let { "\"$it\"" }},"hasNextPage":${cursor != null}},
               "components":[{"type":"article-embed-resources","data":{"title":"$title","resources":[${links.joinToString(",") { (text, link) ->
                """{"title":"$text","action":"$link"}"""
            }}]}}]}""")

        /** The content API on this machine: home's first section has two pages, watch's feed fails once. */
        @JvmStatic
        @BeforeClass
        fun serve() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests += request
                    val url = request.requestUrl!!
                    // getOrPut creates a counter on a path's first request, and incrementAndGet
                    // makes that first request count as 1.
                    val count = asked.getOrPut(url.encodedPath) { AtomicInteger() }.incrementAndGet()
                    // /feed/live fails with 500 only when its count is 1, and the count lasts for
                    // the whole class, so only the first live request in the class fails.
                    return when (url.encodedPath) {
                        "/home" -> layout("home", "latest", "politics")
                        "/watch" -> layout("watch", "live")
                        "/feed/latest" -> if (url.queryParameter("cursor") == "c2") {
                            // A request carrying cursor=c2 gets the second page; any other request
                            // for /feed/latest gets the first page, which points to c2.
                            articles("More", "Election results" to "newsapp://topic/elections")
                        } else {
                            articles("Top stories", "Storm nears the coast" to "newsapp://topic/storms", cursor = "c2")
                        }
                        "/feed/live" -> if (count == 1) MockResponse().setResponseCode(500) else articles("Watch", "Live now" to "newsapp://watch")
                        else -> MockResponse().setResponseCode(404)
                    }
                }
            }
            server.start()
            // Set after start so the published address carries the bound port.
            System.setProperty("content.base.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            // Cleared before shutdown so later test classes in the same JVM do not reach this
            // server.
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
