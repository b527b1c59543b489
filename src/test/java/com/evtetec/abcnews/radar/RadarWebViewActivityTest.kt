/*
 * Checks that the radar WebView activity loads the URL it was opened with, with JavaScript
 * enabled. It also checks that its share menu item sends the right text through a chooser.
 * sharedText launches the activity, clicks share and digs the EXTRA_TEXT out of the send intent
 * nested in the chooser. The two tests differ only in how the opening intent is built: through
 * ActivityIntentFactory for a Present event with a share URL, or through RadarIntents with none.
 */
package com.evtetec.abcnews.radar

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import unnamed.ActivityIntentFactory
import unnamed.AnalyticsEvent2
import unnamed.ConsentUiViewIds
import unnamed.RadarIntents

@RunWith(RobolectricTestRunner::class)
class RadarWebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun sharedText(radarUrl: String, opening: Intent): String? {
        ActivityScenario.launch<RadarWebViewActivity>(opening).use { scenario ->
            var text: String? = null
            // onActivity runs synchronously on the main thread, so text is set before the scenario
            // is closed and the value returned.
            scenario.onActivity { activity ->
                val webView = activity.findViewById<WebView>(ConsentUiViewIds.radarWebview)!!
                assertEquals(radarUrl, shadowOf(webView).lastLoadedUrl)
                assertTrue(webView.settings.javaScriptEnabled)
                // clickMenuItem returns false if the menu has no item with that id, failing the
                // assertion.
                assertTrue(shadowOf(activity).clickMenuItem(ConsentUiViewIds.radarMenuShare))
                val chooser = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // The chooser wraps the real send intent as EXTRA_INTENT; the !! fails if it is
                // missing.
                val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                text = send.getStringExtra(Intent.EXTRA_TEXT)
            }
            return text
        }
    }

    @Test
    fun theForecastsRadarDestinationOpensThePageAndSharesTheShareUrl() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The host activity only gives the factory something to start from; the radar activity it
        // starts is read back from the application shadow.
        ActivityIntentFactory(host).handle(AnalyticsEvent2.Present("http://localhost:8080/radar", "http://localhost:8080/radar/share"))
        val opening = shadowOf(app).nextStartedActivity
        // With a share URL, the share URL is sent instead of the loaded page.
        assertEquals("http://localhost:8080/radar/share", sharedText("http://localhost:8080/radar", opening))
    }

    @Test
    fun withoutAShareUrlTheLoadedPageIsShared() {
        // With a null share URL, sharing falls back to the page URL that was loaded.
        val opening = RadarIntents.radarIntent(app, "http://localhost:8080/radar", null)
        assertEquals("http://localhost:8080/radar", sharedText("http://localhost:8080/radar", opening))
    }
}
