/*
 * Launches IdentityActivity under Robolectric with a Dagger component built by the test, then
 * drives the screen through its WebView. The tests check the first page load and its headers, back
 * navigation, a store-and-read round trip through the JavaScript bridge, and recreation while the
 * open-in-browser dialog is showing. Every test first calls signInIntent, which sets the component
 * and registers the authenticator before it returns the launch intent. Replies from the bridge
 * reach the page as javascript: URLs. The shadow WebView records these as its last loaded URL, so
 * the tests idle the main looper and then read them there.
 */
package com.evtetec.id.android.ui

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIDagger
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.bridge.IdentityUiToSDKBridge
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import com.evtetec.id.android.storage.account.AccountAuthenticator
import com.evtetec.id.android.ui.view.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class IdentityActivityTest {

    /**
     * The rule launches nothing itself. ActivityScenario starts the activity, and the rule's node
     * finders then search that activity's Compose hierarchy.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The same string goes in as PAGE_URL and is compared with the WebView's last loaded URL in
     * the first test, so the two must stay identical. Its clientId matches the client given to
     * IdentityConfig.
     */
    private val url = "http://localhost:8089/qa/ui/?clientId=ABC-NEWS&flow=login"

    private fun signInIntent(): Intent {
        // The component and the authenticator are both set up on the Robolectric application,
        // which is also the context the intent is built from.
        val context: Context = RuntimeEnvironment.getApplication()
        // Each test calls signInIntent before launching, so the component is set anew for every
        // test. The scope runs on the IO dispatcher, so bridge work can finish off the main
        // thread, which is why the dialog test polls.
        DIDagger.setComponent(
            DaggerDIComponent.builder()
                .appContext(context)
                .identityConfig(IdentityConfig("ABC-NEWS", Environment.QA))
                .defaultScope(CoroutineScope(SupervisorJob() + Dispatchers.IO))
                .dIModule(object : DIModule() {
                    // The Android Keystore behind the encrypted preferences is not available here.
                    override fun provideSecureSharedPreferences(appContext: Context) =
                        appContext.getSharedPreferences("secure-test", Context.MODE_PRIVATE)
                })
                .build()
        )
        // The system knows the library's authenticator from the app's account service.
        shadowOf(AccountManager.get(context)).addAuthenticator(AccountAuthenticator.ACCOUNT_TYPE)
        // The device id "D1" and grant "A1" are expected back as request headers in the first
        // test. The flow "login" matches the flow parameter in the URL, and OPTIONAL_CONFIGS is an
        // empty JSON object.
        return Intent(context, IdentityActivity::class.java)
            .putExtra(IdentityActivity.PAGE_URL, url)
            .putExtra(IdentityActivity.FLOW_KEY, "login")
            .putExtra(IdentityActivity.DEVICE_ID_KEY, "D1")
            .putExtra(IdentityActivity.DEVICE_GRANT_KEY, "A1")
            .putExtra(IdentityActivity.OPTIONAL_CONFIGS, "{}")
    }

    @Test
    fun theSignInPageLoadsWithTheDeviceHeadersAndBackOnItsFirstPageClosesTheScreen() {
        // The use block closes the scenario when the test ends, even if an assertion fails.
        ActivityScenario.launch<IdentityActivity>(signInIntent()).use { scenario ->
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
            // The activity is captured out of the callback so that isFinishing can be checked
            // after the looper has been idled outside onActivity.
            lateinit var screen: IdentityActivity
            scenario.onActivity { activity ->
                screen = activity
                // The WebView is found by its tag on the decor view. shadowOf gives Robolectric's
                // record of what was loaded into it.
                val page = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
                assertEquals(url, page.lastLoadedUrl)
                // The map must be equal, not merely a superset: "D1" goes under Device-ID and "A1"
                // under DEVICE_TOKEN_HEADER, and any extra header fails the check.
                assertEquals(mapOf("Device-ID" to "D1", IdentityActivity.DEVICE_TOKEN_HEADER to "A1"), page.lastAdditionalHttpHeaders)
                // Back is dispatched on the first page, so the WebView has no history to go back
                // through. Any posted work runs only when the looper is idled below.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            shadowOf(Looper.getMainLooper()).idle()

            // A finishing activity shows that back on the first page closed the screen instead of
            // being consumed by the page.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun thePageStoresTheSignedInTokenThroughTheBridgeAndReadsItBack() {
        ActivityScenario.launch<IdentityActivity>(signInIntent()).use { scenario ->
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
            lateinit var page: ShadowWebView
            scenario.onActivity { activity ->
                page = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
                // The bridge is looked up under the name the page calls it by. The cast fails if
                // some other object is registered under that name.
                val bridge = page.getJavascriptInterface("identityUIToSDK") as IdentityUiToSDKBridge
                // The request names the callback "stored" and puts the token object under the key
                // "ABC-NEWS.token". The reply must call that same callback name.
                bridge.setData("""{"callback":"stored","data":{"ABC-NEWS.token":{"access_token":"t1","expires_in":3600}}}""")
            }
            shadowOf(Looper.getMainLooper()).idle()
            // Success is an empty object as the result and an empty error string, passed to the
            // callback named in the request.
            assertEquals("""javascript:identitySDKToUI["stored"]({}, {"error":""})""", page.lastLoadedUrl)

            // The read asks for the key that was just stored, under a new callback name, so its
            // reply can be told apart from the store reply.
            scenario.onActivity {
                (page.getJavascriptInterface("identityUIToSDK") as IdentityUiToSDKBridge)
                    .getData("""{"callback":"read","keys":["ABC-NEWS.token"]}""")
            }
            shadowOf(Looper.getMainLooper()).idle()
            // Only the prefix is fixed, because the stored object may come back with its fields
            // reordered or added to. Passing the URL as the message shows the whole reply if the
            // check fails.
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith("""javascript:identitySDKToUI["read"]({"ABC-NEWS.token":{"""))
            // The access token "t1" from the store step must appear in the read reply.
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("\"t1\""))
        }
    }

    @Test
    fun rotatingWhileTheOpenInBrowserDialogShowsRecreatesTheScreenWithoutTheDialog() {
        ActivityScenario.launch<IdentityActivity>(signInIntent()).use { scenario ->
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
            // openUrl on the bridge is what asks the screen to show the open-in-browser
            // confirmation.
            scenario.onActivity { activity ->
                val page = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
                (page.getJavascriptInterface("identityUIToSDK") as IdentityUiToSDKBridge).openUrl("https://example.com/help")
            }
            // The bridge hands the URL on from a background scope, so the dialog shows a little later.
            var dialog: ConfirmDialog? = null
            // Polls up to 200 times with a 10 ms sleep between tries, about two seconds plus idle
            // time. Each pass idles the main looper so posted work runs, and the loop stops as
            // soon as the dialog is found.
            for (i in 1..200) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as ConfirmDialog? }
                if (dialog != null) break
                Thread.sleep(10)
            }
            assertNotNull(dialog)

            // Recreation replays a configuration change such as a rotation. The dialog must not be
            // restored afterwards, and the screen must stay open with its root view present.
            scenario.recreate()
            shadowOf(Looper.getMainLooper()).idle()

            scenario.onActivity { activity ->
                assertNull(activity.supportFragmentManager.findFragmentByTag(ConfirmDialog.TAG))
                assertFalse(activity.isFinishing)
            }
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
        }
    }
}
