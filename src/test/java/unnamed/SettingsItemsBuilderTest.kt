/*
 * Builds the settings items with a real autoplay repository, string resources and notification
 * permission checker on the test application. The tests check the general section's rows and that
 * the autoplay toggle shows the stored choice. They also check that the notification row's
 * subtitle follows whether notifications are on.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsItemsBuilderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A new builder for each read, so each one reads the stored autoplay choice afresh.
     */
    private fun builder() = SettingsItemsBuilder(AutoPlaySettingsRepository(app), ResourceStrings(app), NotificationPermissionChecker(app))

    @Test
    fun autoplayToggleShowsTheStoredChoiceInTheGeneralSection() {
        val section = builder().settingsItems.blockingGet() as FeatureGroup
        assertEquals(listOf("142", "143", "61111"), section.items.map { it.id })
        // The toggle's default is the stored choice as a string, here "true" before anything is
        // saved.
        assertEquals("true", section.items[2].default)
        assertEquals(ContentType4.Toggle, section.items[2].type)

        // blockingAwait waits until false is saved, so the next builder reads it.
        AutoPlaySettingsRepository(app).saveAutoPlay(false).blockingAwait()

        val reopened = builder().settingsItems.blockingGet() as FeatureGroup
        assertEquals("false", reopened.items[2].default)
        assertEquals("newsapp://notificationSettings", reopened.items[0].url)
    }

    @Test
    fun notificationItemOffersToTurnThemOnOnlyWhenTheyAreOff() {
        assertEquals("Turn off notifications", (builder().notificationItem.blockingGet() as SettingsContent).subTitle)

        // Turns notifications off through Robolectric's shadow; before this they are on, hence the
        // first subtitle.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

        assertEquals("Turn on notifications", (builder().notificationItem.blockingGet() as SettingsContent).subTitle)
    }
}
