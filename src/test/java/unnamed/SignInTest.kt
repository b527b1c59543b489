package unnamed

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.application.DeviceKeystore
import com.evtetec.abcnews.application.NewsApplication
import com.evtetec.id.android.bridge.IdentityUiToSDKBridge
import com.evtetec.id.android.core.configuration.Environment
import com.evtetec.id.android.core.configuration.EnvironmentConfiguration
import com.evtetec.id.android.core.configuration.IdentityConfig
import com.evtetec.id.android.dependencyinjection.DIModule
import com.evtetec.id.android.resetIdentity
import com.evtetec.id.android.storage.account.AccountAuthenticator
import com.evtetec.id.android.ui.IdentityActivity
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * Sign-in as the app joins it: the app's sign-in client (the identity library) opens its page
 * against the sign-in stand-in; the page's sign-in is stored, the token refreshed, and sign-out
 * clears it; the settings' account section follows. The library keeps them in its encrypted
 * preferences, over the device's Android Keystore as the start's host provides it (`DeviceKeystore`).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun device() = DeviceKeystore.install()

        @JvmStatic
        @AfterClass
        fun deviceDone() = DeviceKeystore.remove()
    }

    /**
     * An empty compose rule sets no content of its own. It only lets the test query compose nodes
     * of the IdentityActivity that ActivityScenario launches further down.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // Access tokens that have run out at once, so each read of the token refreshes it.
    private val server = SignInServerStandIn(tokenLifetime = 0).start()

    /**
     * Stopped after every test because each test instance starts its own server.
     */
    @After
    fun tearDown() = server.stop()

    /**
     * Builds the account section for the client's current state and returns its items; the cast
     * assumes the built item is a FeatureGroup. It is called signed out, signed in and after
     * sign-out to compare the three menus.
     */
    private fun menu(client: AuthClient, app: NewsApplication) =
        (AccountMenuBuilder(client, ResourceStrings(app)).buildMenuForState().blockingGet() as FeatureGroup).items

    @Test
    fun signingInOnTheLibraryPageEndsSignedInWithARefreshedTokenAndSigningOutEndsSignedOut() {
        val app = ApplicationProvider.getApplicationContext<NewsApplication>()
        EnvironmentConfiguration.serviceHost = server.url
        resetIdentity(app, IdentityConfig(app.packageName, Environment.PROD), DIModule())
        // Robolectric's account manager reads no authenticators from the manifest.
        shadowOf(AccountManager.get(app)).addAuthenticator(AccountAuthenticator.ACCOUNT_TYPE)
        val client = AppComponent3(app).authClient
        // Signed out, the menu holds a single item, with id "164".
        assertEquals(listOf("164"), menu(client, app).map { it.id })

        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Counted by the lambda handed to the login request; it must still be 0 at the very end.
        var failures = 0
        LoginResultHandler.subscribeLogin(AnalyticsEvent2.Request(AnalyticsEvent2.Request.Type.LOGIN) { failures++ },
            ActivityWrapper2.DefaultActivityWrapper(screen), client)
        var page: Intent? = null
        // Polls up to 250 times, 20 ms apart (about 5 seconds), for the activity that the login
        // flow starts. The main looper is idled each round so that work posted by the flow gets to
        // run.
        for (i in 0 until 250) {
            page = shadowOf(screen).nextStartedActivity
            if (page != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(page)
        // The !! makes the test fail at once if the caught intent lacks the page URL extra.
        val pageUrl = page!!.getStringExtra(IdentityActivity.PAGE_URL)!!
        assertTrue(pageUrl, pageUrl.startsWith("${server.url}/prod/ui/?clientId=${app.packageName}"))

        lateinit var signedIn: com.evtetec.identity.core.IdentityState<*>
        // Launches the caught intent as a real activity. use closes the scenario even when an
        // assertion inside fails.
        ActivityScenario.launch<IdentityActivity>(page).use { scenario ->
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
            // What the page's script does on a sign-in: a password grant, then the bridge.
            val token = OkHttpClient().newCall(Request.Builder().url("${server.url}/prod/idp/token").post(
                FormBody.Builder().add("grant_type", "password").add("client_id", app.packageName)
                    .add("username", "reader@example.com").add("password", "secret").build()).build()).execute().body!!.string()
            // The guest value of the token response is stored next to the token in the setData
            // payload below.
            val guest = JsonParser.parseString(token).asJsonObject.get("guest")
            lateinit var web: ShadowWebView
            scenario.onActivity { activity ->
                web = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
                assertEquals(pageUrl, web.lastLoadedUrl)
                val bridge = web.getJavascriptInterface("identityUIToSDK") as IdentityUiToSDKBridge
                // pageReady is called before setData, in the order the page's script would call
                // them.
                bridge.pageReady()
                // The payload names "stored" as the callback and carries the token and the guest
                // value under keys prefixed with the package name.
                bridge.setData("""{"callback":"stored","data":{"${app.packageName}.token":$token,"${app.packageName}.guest":$guest}}""")
            }
            // Idling lets the bridge's reply load into the web view before lastLoadedUrl is read.
            shadowOf(Looper.getMainLooper()).idle()
            // Once the bridge answers that both are stored, the page reports the sign-in.
            assertEquals("""javascript:identitySDKToUI["stored"]({}, {"error":""})""", web.lastLoadedUrl)
            scenario.onActivity {
                (web.getJavascriptInterface("identityUIToSDK") as IdentityUiToSDKBridge).flowResult("""{"flow":"login","name":"login-success","data":{}}""")
            }
            // Waits up to 10 seconds for the first LOGIN state; the timeout fails the test instead
            // of letting it hang.
            signedIn = client.state().filter { it.event == AccountState.LOGIN }.timeout(10, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        }
        assertEquals("reader@example.com", (signedIn.profile as com.evtetec.identity.oneid.OneIdProfile).email)
        assertEquals(listOf("reader@example.com", "Manage account", "Sign out"), menu(client, app).map { it.title })

        // With a token lifetime of 0, this read has to refresh the token. So the server has seen
        // the password grant first and a refresh_token grant after it.
        assertTrue(client.primarySingle().blockingGet().isNotEmpty())
        assertEquals("password", server.grants.first())
        assertTrue(server.grants.toString(), "refresh_token" in server.grants)

        // After logout the menu returns to the single signed-out item, and reading the token
        // fails.
        client.logout().blockingGet()
        assertEquals(listOf("164"), menu(client, app).map { it.id })
        assertFalse(runCatching { client.primarySingle().blockingGet() }.isSuccess)
        assertEquals(0, failures)
    }
}
