/*
 * Tests LinkLanguageWebController binding an inline web card under Robolectric. A shadow of
 * WebSettingsCompat records the algorithmic darkening flag. The message parser knows one JSON
 * message, which sets the query param lang=es. After binding a lead, each test drives the WebView
 * through its Robolectric shadow, using the JavaScript interface named linklanguage, the last
 * loaded URL and the WebViewClient. Query params a page asks for are saved under the card id. They
 * are applied on the next bind of the same id after onDestroy, but not to a different id. Link
 * taps after the page finishes become actions.
 */
package unnamed

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.webkit.WebSettingsCompat
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.AdaptiveCardModel.Element2.WebView2

/**
 * instrumentedPackages lets Robolectric apply the shadow to the androidx.webkit class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LinkLanguageWebControllerTest.DarkeningWebView::class], instrumentedPackages = ["androidx.webkit"])
class LinkLanguageWebControllerTest {

    /** A WebView that darkens pages when asked (Robolectric has no WebView package to answer). */
    @Implements(WebSettingsCompat::class)
    class DarkeningWebView {
        companion object {
            /**
             * The last value passed in, null until a bind sets it; it lives in a companion object,
             * so it is shared across tests.
             */
            var darkeningAllowed: Boolean? = null

            @JvmStatic
            @Implementation
            fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
                darkeningAllowed = allow
            }
        }
    }

    /**
     * Passed as the render process client; its handler accepts every event and does nothing with
     * it.
     */
    private val courier = RootCourier(object : PlayerEventHandler() {
        override val isEnabled = true
        override val isVisible = true
        override fun accepts(event: EntityEvent) = true
        override fun dispatch(event: EntityEvent, chain: CourierContextChain) {}
    }, CourierContextChain(Single.never<Any>()))

    /** The page's messages: one asks for Spanish, anything else means nothing to the app. */
    private val messages = Resolver2 { message ->
        if (message == """{"setQueryParams":{"lang":"es"}}""") ResolvedEntry(LookupResult.Found(hashMapOf("lang" to "es"))) else null
    }

    /**
     * Card id poll, used as the key of the saved query.
     */
    private val lead = FeedLead.StandardLead(
        WebView2("poll", WebView2.WebContent.Url("http://localhost/poll", WebView2.SizeConfiguration.Ratio(AspectRatio.Ratio.Default)), emptyList(), updates = null)
    )

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Inflated and set as content so the card's views are attached to a window.
     */
    private val card = LayoutInflater.from(activity).inflate(LayoutResources3.component_inline_webview, null, false)
        .also { activity.setContentView(it) }
    private val controller = LinkLanguageWebController(card, NoOpPrivacyConfiguration, messageParser = messages, renderProcessClient = courier)

    @Test
    fun thePagesMessageThroughTheScriptBridgeSetsTheQueryOfItsNextLoad() {

        // test() subscribes to the action stream; binding loads the URL and sets darkening to
        // false.
        controller.bind(lead).test()
        val webView = card.findViewById<WebView>(R.id.webView)!!
        val page = shadowOf(webView)
        assertEquals("http://localhost/poll", page.lastLoadedUrl)
        assertEquals(false, DarkeningWebView.darkeningAllowed)

        // What the page's script calls as linklanguage.sendJSONMessage(...)
        val bridge = page.getJavascriptInterface("linklanguage") as LinkLanguageWebController
        // The unknown message changes nothing; the next one saves lang=es.
        bridge.sendJSONMessage("""{"unknown":true}""")
        bridge.sendJSONMessage("""{"setQueryParams":{"lang":"es"}}""")
        // saveState returns a Bundle keyed by card id.
        assertEquals(hashMapOf("lang" to "es"), controller.saveState().getSerializable("poll"))

        // Recycled and bound again, the card loads the page with the query the page asked for.
        controller.onDestroy()
        controller.bind(lead).test()
        // lang=es is appended to the page URL as a query.
        assertEquals("http://localhost/poll?lang=es", page.lastLoadedUrl)
    }

    @Test
    fun aCardRecycledForAnotherPageDoesNotCarryTheQueryOver() {
        controller.bind(lead).test()
        val page = shadowOf(card.findViewById<WebView>(R.id.webView)!!)
        (page.getJavascriptInterface("linklanguage") as LinkLanguageWebController).sendJSONMessage("""{"setQueryParams":{"lang":"es"}}""")

        controller.onDestroy()
        controller.bind(FeedLead.StandardLead(
            WebView2("quiz", WebView2.WebContent.Url("http://localhost/quiz", WebView2.SizeConfiguration.Ratio(AspectRatio.Ratio.Default)), emptyList(), updates = null)
        )).test()
        // Card quiz loads its own URL unchanged, because the saved lang belongs to poll.
        assertEquals("http://localhost/quiz", page.lastLoadedUrl)
    }

    @Test
    fun onceThePageHasLoadedItsLinksBecomeTheFeedsActions() {
        // Collects the actions emitted for link taps.
        val actions = controller.bind(lead).test()
        val webView = card.findViewById<WebView>(R.id.webView)!!
        val client = shadowOf(webView).webViewClient

        // A navigation before the page has finished is not overridden and emits nothing.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://localhost/poll/start")))
        // Finishing the load shows the WebView and hides the progress bar.
        client.onPageFinished(webView, "http://localhost/poll/start")
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.progressBar)!!.visibility)

        // After that a navigation is overridden and emitted as a ComponentAction carrying its URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://localhost/story/1")))
        assertEquals(Uri.parse("http://localhost/story/1"), (actions.values().single() as ComponentAction).uri)
    }

    /**
     * A main-frame GET with a gesture; only the URL varies.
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
