/*
 * Launches UpdateActivity from the intent UpdateIntents builds for an update type and store URL,
 * then checks the Compose prompt. For a suggested update, the download button sends an ACTION_VIEW
 * to the store URL, and Skip shows the loading tag and finishes the activity. For a mandatory
 * update, Close app is offered and Skip is absent.
 */
package com.evtetec.libupdate

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UpdateInfo
import unnamed.UpdateIntents
import unnamed.UpdateType

@RunWith(RobolectricTestRunner::class)
class UpdateActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The download step's store intent is read from this application's shadow, which records the
     * activities started.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun suggestedUpdateOpensTheStoreOnDownloadAndSkipEndsThePrompt() {
        val info = UpdateInfo(UpdateType.SUGGESTED, "https://localhost/store/app")
        ActivityScenario.launch<UpdateActivity>(UpdateIntents.createIntent(app, info)).use { scenario ->
            compose.onNodeWithText("Download update").assertExists()
            // The click must start a view of exactly the URL given in UpdateInfo.
            compose.onNodeWithTag("download").performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://localhost/store/app", opened.dataString)

            // The activity is captured before Skip so that isFinishing can be read after the
            // click.
            lateinit var activity: UpdateActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithText("Skip").performClick()
            // Skip shows the loading node and finishes the activity in the same step.
            compose.onNodeWithTag("Loading").assertExists()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun mandatoryUpdateOffersToCloseTheAppInsteadOfSkipping() {
        // Same store URL as the suggested case, so only the update type differs between the two
        // tests.
        val info = UpdateInfo(UpdateType.MANDATORY, "https://localhost/store/app")
        ActivityScenario.launch<UpdateActivity>(UpdateIntents.createIntent(app, info)).use {
            compose.onNodeWithText("Close app").assertExists()
            compose.onNodeWithText("Skip").assertDoesNotExist()
        }
    }
}
