/*
 * Renders the home layout under Robolectric against a local MockWebServer that serves the layouts.
 * The companion's @BeforeClass starts the server before any test's activity launches and puts its
 * address in the content.base.url system property. @AfterClass clears that property and stops the
 * server. The text each test waits for can only come from this server's response. Each test builds
 * the home dependencies from the running app component and replaces only the header renderer. It
 * then shows a ComposeView of those dependencies as the activity's content.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.activity.home.HomeActivity
import com.evtetec.settings.SettingsHostActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A home layout with a header card, through the home tabs' layout dependencies as the app builds
 * them: the header comes mapped by the card mapper and is drawn in the layout's header slot, over
 * the sections.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutHeaderTest {

    @get:Rule
    val compose = createAndroidComposeRule<HomeActivity>()

    @Test
    fun theLayoutsHeaderCardIsDrawnInTheHeaderSlot() {
        val activity = compose.activity
        val app = activity.application as NewsApplication
        // The key's id "home" matches the one path the server answers with a layout; the activity
        // fills both of the last two arguments.
        val dependencies = HomeLayoutComponents(activity, app.appComponent)
            .dependencies(ConfigInput(SearchNavKey.Id("home"), null, null), activity, activity)
        // copy keeps everything the app built and swaps only the header renderer. The casts to a
        // card lead holding a RegularCard make the drawn text show that the header card arrived
        // mapped.
        val withHeader = dependencies.copy(viewDependencies = dependencies.getViewDependencies().copy(header = { lead, _ ->
            Text("lead: " + ((lead as FeedLead.CardLead).detail as AdaptiveCardModel.GroupItem.RegularCard).primaryText)
        }))

        // setContentView has to run on the UI thread; the ComposeView replaces the activity's own
        // content with just this layout.
        compose.runOnUiThread { activity.setContentView(androidx.compose.ui.platform.ComposeView(activity).apply { setContent { LayoutContent.Render(withHeader) } }) }

        // The layout arrives asynchronously, so the test polls up to 10_000 ms for the header text
        // before asserting anything.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("lead: Storm season").fetchSemanticsNodes().isNotEmpty() }
        // The tag comes from the served section id "latest" and shows the sections are drawn
        // alongside the header.
        compose.onNodeWithTag("section_latest").assertExists()
    }

    /** A layout's settings event (its header's here) opens the settings screen through the layout's settings navigator. */
    @Test
    fun theLayoutsSettingsEventOpensTheSettings() {
        val activity = compose.activity
        val app = activity.application as NewsApplication
        val dependencies = HomeLayoutComponents(activity, app.appComponent)
            .dependencies(ConfigInput(SearchNavKey.Id("home"), null, null), activity, activity)
        // This header ignores the lead and sends UiEvent.OpenSettingsPage through the layout's
        // event callback when clicked.
        val withSettings = dependencies.copy(viewDependencies = dependencies.getViewDependencies().copy(header = { _, onEvent ->
            Text("open settings", Modifier.clickable { onEvent(UiEvent.OpenSettingsPage) })
        }))
        compose.runOnUiThread { activity.setContentView(androidx.compose.ui.platform.ComposeView(activity).apply { setContent { LayoutContent.Render(withSettings) } }) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("open settings").fetchSemanticsNodes().isNotEmpty() }
        // Drops activities started while the screen came up, so nextStartedActivity below returns
        // only what the click started.
        shadowOf(activity).clearNextStartedActivities()

        compose.onNodeWithText("open settings").performClick()

        // The !! fails the test if the started intent names no component.
        assertEquals(SettingsHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        /**
         * Shared by both tests and started once per class.
         */
        private val server = MockWebServer()

        /** The content API: the home layout has a header card and two sections, other layouts are not found. */
        @JvmStatic
        @BeforeClass
        fun serveLayouts() {
            // Answers by path rather than by request order, so it can serve any number of requests
            // in any order.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl?.encodedPath == "/home") {
                        // The home layout has a card header whose regular card's primaryText is
                        // the text the first test waits for, and two feed-backed sections.
                        MockResponse().setHeader("Content-Type", "application/json").setBody(
                            """{"layout":{"id":"home","reflection":"/home",""" +
                                """"header":{"type":"card","data":{"card":{"id":"a1","type":"regular","primaryText":"Storm season"}}},"sections":[""" +
                                """{"id":"latest","title":"Latest","source":{"type":"feed","url":"/feed/latest"}},""" +
                                """{"id":"politics","title":"Politics","source":{"type":"feed","url":"/feed/politics"}}]}}""",
                        )
                    } else {
                        // Every other path, the feed urls included, gets 404.
                        MockResponse().setResponseCode(404)
                    }
            }
            server.start()
            // server.url("/") is the server's base address with a trailing slash.
            System.setProperty("content.base.url", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServing() {
            // Cleared before shutdown so the property no longer names a stopped server.
            System.clearProperty("content.base.url")
            server.shutdown()
        }
    }
}
