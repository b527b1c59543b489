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
import com.evtetec.id.android.dependencyinjection.DaggerDIComponent
import com.evtetec.id.android.storage.account.AccountAuthenticator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentityActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSignInPageLoadsWithTheDeviceHeadersAndBackOnItsFirstPageClosesTheScreen() {
        val context: Context = RuntimeEnvironment.getApplication()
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
        val url = "http://localhost:8089/qa/ui/?clientId=ABC-NEWS&flow=login"
        val intent = Intent(context, IdentityActivity::class.java)
            .putExtra(IdentityActivity.PAGE_URL, url)
            .putExtra(IdentityActivity.FLOW_KEY, "login")
            .putExtra(IdentityActivity.DEVICE_ID_KEY, "D1")
            .putExtra(IdentityActivity.DEVICE_GRANT_KEY, "A1")
            .putExtra(IdentityActivity.OPTIONAL_CONFIGS, "{}")

        ActivityScenario.launch<IdentityActivity>(intent).use { scenario ->
            compose.onNodeWithContentDescription(IdentityActivity.ROOT_VIEW_DESCRIPTION).assertExists()
            lateinit var screen: IdentityActivity
            scenario.onActivity { activity ->
                screen = activity
                val page = shadowOf(activity.window.decorView.findViewWithTag<WebView>(IdentityActivity.WEB_VIEW_TAG))
                assertEquals(url, page.lastLoadedUrl)
                assertEquals(mapOf("Device-ID" to "D1", IdentityActivity.DEVICE_TOKEN_HEADER to "A1"), page.lastAdditionalHttpHeaders)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(screen.isFinishing)
        }
    }
}
