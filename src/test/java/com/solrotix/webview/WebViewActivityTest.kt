/*
 * Launches WebViewActivity under Robolectric with the intent extras it reads, then inspects the
 * WebView inside its fragment. The tests check the loaded address, the override title, the share
 * action, and, when the token extras are set, an identity-token header built from the app's
 * session.
 */
package com.solrotix.webview

import com.evtetec.abcnews.application.NewsApplication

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
import org.robolectric.shadows.ShadowLooper
import unnamed.ConsentUiViewIds

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Finds the fragment by its tag and the WebView by its id inside that fragment's view; either
     * !! fails the test if one is missing.
     */
    private fun page(activity: WebViewActivity): WebView =
        activity.supportFragmentManager.findFragmentByTag("webViewFragment")!!.requireView()
            .findViewById(ConsentUiViewIds.webview)!!

    @Test
    fun opensThePageInItsFragmentAndSharesIt() {
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("argument_activity_url", "http://localhost:8080/terms")
            .putExtra("argument_activity_override_title", "Terms of use")
        // Inside the scenario, idleMainLooper runs pending main-looper work so the fragment and
        // the page load are in place before anything is inspected.
        ActivityScenario.launch<WebViewActivity>(intent).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val webView = page(activity)
                assertEquals("http://localhost:8080/terms", shadowOf(webView).lastLoadedUrl)
                assertEquals("Terms of use", activity.title)
                // The share item must be present and handled, and clicking it starts an intent
                // that wraps the send intent in EXTRA_INTENT, with the page address as its text.
                assertTrue(shadowOf(activity).clickMenuItem(ConsentUiViewIds.menuShare))
                val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals("http://localhost:8080/terms", send.getStringExtra(Intent.EXTRA_TEXT))
            }
        }
    }

    @Test
    fun aPageThatWantsTheUserTokenOpensWithTheSessionsToken() {
        // Signed out, the app's session is the device's.
        val token = (app as NewsApplication).appComponent.session.observeTokens().blockingFirst().stringToken
        // The formatter's %s takes the token read above and the key names the header, so the
        // expected header is Authorization with the value "Bearer " followed by the token.
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("argument_activity_url", "http://localhost:8080/account")
            .putExtra("argument_activity_enable_identity_token", true)
            .putExtra("argument_activity_identity_token_key", "Authorization")
            .putExtra("argument_activity_identity_token_formatter", "Bearer %s")
        ActivityScenario.launch<WebViewActivity>(intent).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                val webView = shadowOf(page(activity))
                assertEquals("http://localhost:8080/account", webView.lastLoadedUrl)
                // The token travels as an extra HTTP header on the load, while the address itself
                // stays unchanged.
                assertEquals(mapOf("Authorization" to "Bearer $token"), webView.lastAdditionalHttpHeaders)
            }
        }
    }
}
