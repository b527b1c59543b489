/*
 * Opens HomeActivity on a privacySettings deep link, takes the intent it starts, then launches
 * that intent in a second scenario. This checks both the link's routing and the consent screen's
 * behaviour. The first scenario only captures the started intent; the second waits for the dialog,
 * confirms it, and waits for the logo to go.
 */
package com.evtetec.libmarketingprivacy

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The privacy link on the home screen, as the app injects both screens: the consent centre opens
 * with the app's consent manager, shows its loading logo until the preference centre's choices are
 * confirmed, and stays open.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePrivacyLinkOpensTheConsentCentre() {
        // The intent is captured inside onActivity and returned from the use block. The home
        // scenario is therefore closed before the consent centre is launched.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Intent(app, HomeActivity::class.java).setData(Uri.parse("newsapp://privacySettings"))
        val centre = ActivityScenario.launch<HomeActivity>(link).use { home ->
            compose.waitForIdle()
            var started: Intent? = null
            home.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        // Compares class names, because the started intent carries a component rather than a class
        // object.
        assertEquals(MarketingPrivacyActivity::class.java.name, centre.component?.className)

        // Waits up to ten seconds for a showing dialog, instead of relying on a single idle pass.
        ActivityScenario.launch<MarketingPrivacyActivity>(centre).use { scenario ->
            compose.waitUntil(10_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The loading state has ended once no node tagged "logo" is left.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("logo").fetchSemanticsNodes().isEmpty() }
            // The confirmation must not close the consent centre.
            scenario.onActivity { assertFalse(it.isFinishing) }
        }
    }
}
