/*
 * Robolectric Compose tests of WebViewComponentBinder. Binding a feed's web element shows a
 * container tagged webViewComposeContainer with a WebView that loads the element's url. When a
 * link is tapped in the finished page, the WebView client intercepts it and hands it to onMessage
 * as a ComponentAction carrying that link's uri. The second test rebinds the same binder to
 * another page and checks that a tapped link reaches the feed only once. Both tests read the
 * WebView's loaded url and client back through its Robolectric shadow.
 */
package unnamed

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdaptiveCardModel.Element2.WebView2

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LinkLanguageWebControllerTest.DarkeningWebView::class], instrumentedPackages = ["androidx.webkit"])
class WebViewComponentBinderTest {

    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The binder's config: its handler is enabled and visible, accepts every event and drops it in
     * dispatch, and its context chain wraps a Single that never emits.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    @Test
    fun theFeedsWebElementLoadsItsPageAndHandsTheLinksTappedThereToTheFeed() {
        val feedActions = mutableListOf<Any>()
        // Every message the binder sends out lands in feedActions, so the tests can count and
        // inspect what the feed received.
        val binder = WebViewComponentBinder(onMessage = { feedActions += it }, config = courier)
        val lead = FeedLead.StandardLead(
            WebView2("poll", WebView2.WebContent.Url("http://localhost/poll", WebView2.SizeConfiguration.Ratio(AspectRatio.Ratio.Default)), emptyList(), updates = null)
        )

        compose.setContent { binder.Bind(lead) }

        compose.onNodeWithTag("webViewComposeContainer").assertExists()
        val webView = compose.activity.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://localhost/poll", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "http://localhost/poll")
        // A true result means the client keeps the link out of the WebView. The link is expected
        // instead as the single ComponentAction in feedActions, with its uri equal to the tapped
        // url.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://localhost/story/1")))
        assertEquals(Uri.parse("http://localhost/story/1"), (feedActions.single() as ComponentAction).uri)
    }

    @Test
    fun aWebElementBoundAgainToAnotherPageHandsEachTappedLinkOnOnce() {
        val feedActions = mutableListOf<Any>()
        val binder = WebViewComponentBinder(onMessage = { feedActions += it }, config = courier)
        // Holding the lead in Compose state lets the test swap it after the first composition, so
        // Bind runs again on the same binder for another element.
        val lead = mutableStateOf<FeedLead>(poll("poll", "http://localhost/poll"))

        compose.setContent { binder.Bind(lead.value) }
        compose.onNodeWithTag("webViewComposeContainer").assertExists()
        // The state changes once the first composition is idle. waitForIdle then lets
        // recomposition rebind to the vote page before the WebView is read.
        compose.runOnIdle { lead.value = poll("vote", "http://localhost/vote") }
        compose.waitForIdle()

        val webView = compose.activity.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://localhost/vote", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        client.onPageFinished(webView, "http://localhost/vote")
        client.shouldOverrideUrlLoading(webView, request("http://localhost/story/2"))
        // single() fails on zero actions and on several, so after the rebind the one tap must
        // reach feedActions exactly once.
        assertEquals(Uri.parse("http://localhost/story/2"), (feedActions.single() as ComponentAction).uri)
    }

    private fun poll(id: String, url: String) = FeedLead.StandardLead(
        WebView2(id, WebView2.WebContent.Url(url, WebView2.SizeConfiguration.Ratio(AspectRatio.Ratio.Default)), emptyList(), updates = null)
    )

    /**
     * A main-frame GET request with a gesture and no headers; only its url changes between taps.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
