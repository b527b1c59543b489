/*
 * Tests the topic screen three ways. First, a topic link opened on HomeActivity must start
 * TopicLayoutActivity. That intent is then launched, and its layout comes from a class-level
 * MockWebServer that answers only the elections topic-layout path, reached through an interceptor
 * that moves the app's content requests onto the server. Second, the header composable taken from
 * the activity's view dependencies is drawn directly for a lead with and without a title. Third,
 * TopicUriMatcher's parsing of topic links is checked on its own. The server's last topic request
 * is kept in a volatile field so the test thread can check its query after the screen has loaded.
 */
package com.evtetec.cuento.entity.topic

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import okhttp3.OkHttpClient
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
import unnamed.ComponentContent
import unnamed.FeedLead
import unnamed.ImageModel
import unnamed.IntentFactory
import unnamed.SearchNavKey
import unnamed.TextValue
import unnamed.TopicUriMatcher

/**
 * A topic's link on the home screen, as the app injects both screens: the topic screen opens on
 * the topic and shows the topic's layout, fetched at the configuration's topic-layout URL from the
 * content API on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class TopicLayoutActivityTest {

    /**
     * The empty rule attaches to whichever activity a scenario launched, first home and then the
     * topic screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTopicsLinkOpensTheTopicsLayout() {
        // The app object is shared by both screens, so replacing its content client here also
        // affects the topic screen launched later.
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // The configuration's endpoints are on this machine (localhost:8080); here the local server answers them.
        app.appComponent.contentHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().host(server.hostName).port(server.port).build()).build())
        }.build()
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://topic/elections/latest"))
        // use closes the home scenario before the topic screen launches, and the block's last
        // expression, the started intent, becomes topic.
        val topic = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            // onActivity runs the lambda on the main thread and returns only after it finishes, so
            // started is set by the time it is read.
            var started: Intent? = null
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            // !! throws if home started nothing for the link.
            started!!
        }
        // Robolectric only records the started intent, so the test launches it itself below.
        assertEquals(TopicLayoutActivity::class.java.name, topic.component?.className)

        ActivityScenario.launch<TopicLayoutActivity>(topic).use {
            // Section tags are "section_" plus the served ids, results and candidates.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("section_results").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("section_candidates").assertExists()
        }
        // topicRequest stays null if the topic path was never requested, which makes this
        // assertion fail too.
        assertEquals("profile4", topicRequest?.requestUrl?.queryParameter("ap"))
    }

    @Test
    fun theTopicScreensHeaderDrawsATopicLeadWithATitle() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        // Builds the topic screen's intent for the elections id, passing null for the two
        // remaining arguments.
        val intent = IntentFactory.buildIntent(app, TopicLayoutActivity::class.java, SearchNavKey.Id("elections"), null, null)
        // lead varies only the title; the id, image, name and content stay fixed.
        fun lead(title: String?) = FeedLead.StandardLead(
            TextValue("elections", ImageModel("https://images.test/elections.jpg"), "Elections", null, title = title, content = ComponentContent.ImageSourceNone),
        )
        // The screen is launched normally first, so that its dependencies exist before the header
        // is taken from them.
        ActivityScenario.launch<TopicLayoutActivity>(intent).use { topic ->
            topic.onActivity { activity ->
                val header = activity.dependencies.getViewDependencies().header
                // setContent replaces the screen's own content with just the two headers, so any
                // tag found below belongs to them.
                activity.setContent {
                    // Each lead gets its own tagged Box so that their outputs can be told apart.
                    Column {
                        Box(Modifier.testTag("titled")) { header(lead("Elections 2026")) {} }
                        Box(Modifier.testTag("untitled")) { header(lead(null)) {} }
                    }
                }
            }
            // onNodeWithTag demands exactly one match, so this also fails if the untitled lead
            // drew a title node of its own.
            compose.onNodeWithTag("topicLeadTitle").assertTextEquals("Elections 2026")
            // The unmerged tree counts every child node; zero children means the header draws
            // nothing for a lead without a title.
            compose.onNodeWithTag("untitled", useUnmergedTree = true).onChildren().assertCountEquals(0)
        }
    }

    @Test
    fun aTopicsLinkNamesTheTopicByItsFirstSegment() {
        // The matcher is built with an empty lambda; parse is tested on its own.
        val topics = TopicUriMatcher { }
        // The upper-case host still matches, and the topic is named by the first path segment, so
        // "latest" is dropped.
        assertEquals(AnalyticsEvent2.Topic("elections"), topics.parse(Uri.parse("newsapp://TOPIC/elections/latest")))
        // A topic link without a segment and a link whose host is "topics" both parse to null.
        assertNull(topics.parse(Uri.parse("newsapp://topic")))
        assertNull(topics.parse(Uri.parse("newsapp://topics/elections")))
    }

    companion object {
        private val server = MockWebServer()
        @Volatile private var topicRequest: RecordedRequest? = null

        /** The content API: the topic's layout (at the topic-layout path) has two sections, other layouts are not found. */
        @JvmStatic
        @BeforeClass
        fun serveLayouts() {
            // Only the exact elections topic-layout path gets a layout; every other path,
            // including the sections' feed URLs, gets 404.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl?.encodedPath == "/content/topic-layout/elections") {
                        // The recorded request is kept so the test can check its query parameters
                        // afterwards.
                        topicRequest = request
                        MockResponse().setHeader("Content-Type", "application/json").setBody(
                            """{"layout":{"id":"elections","reflection":"/elections","header":null,"sections":[""" +
                                """{"id":"results","title":"Results","source":{"type":"feed","url":"/feed/results"}},""" +
                                """{"id":"candidates","title":"Candidates","source":{"type":"feed","url":"/feed/candidates"}}]}}""",
                        )
                    } else {
                        MockResponse().setResponseCode(404)
                    }
            }
            server.start()
            // The base URL must be set before any activity is launched in this class.
            System.setProperty("content.base.url", server.url("/").toString())
        }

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
