/*
 * Launches the licence screen through its intent helper with an asset path and a title, while an
 * empty Compose rule attaches to whatever content the activity sets. One test waits for a library
 * from the report, checks the title and a coordinate line, taps up and expects the activity to
 * finish. The other names a report that is not there and waits for the error text.
 */
package com.evtetec.softwarelicense.view

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SoftwareLicenseIntents

@RunWith(RobolectricTestRunner::class)
class SoftwareLicenseActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheLibrariesOfTheReportAndUpFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = SoftwareLicenseIntents.createIntent(app, "licenses/open_source_licenses.json", "Open-source licences")
        ActivityScenario.launch<SoftwareLicenseActivity>(intent).use { scenario ->
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Moshi")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Open-source licences").assertExists()
            compose.onNodeWithText("com.squareup.okhttp3:okhttp:4.12.0").assertExists()

            // The activity is captured before the tap so its finishing flag can be read
            // afterwards.
            lateinit var activity: SoftwareLicenseActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithContentDescription("Navigate up").performClick()
            compose.waitForIdle()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun missingReportShowsTheError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = SoftwareLicenseIntents.createIntent(app, "licenses/none.json", "Licences")
        ActivityScenario.launch<SoftwareLicenseActivity>(intent).use {
            // This wait is the test's only check.
            compose.waitUntil(5_000) {
                compose.onAllNodes(hasText("Licences are not available.")).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
