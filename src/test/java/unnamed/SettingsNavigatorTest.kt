/*
 * Checks that SettingsUriMatcher claims only the settings link: it returns whether it handled a
 * Uri, and for a handled one it starts SettingsHostActivity through the launcher that wraps the
 * activity.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.evtetec.settings.SettingsHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsNavigatorTest {

    @Test
    fun settingsLinkOpensTheSettingsHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val matcher = SettingsUriMatcher(IntentLauncher2(activity))

        // An unrelated link is refused and starts nothing.
        assertFalse(matcher.handle(Uri.parse("newsapp://weather")))
        assertNull(shadowOf(activity).nextStartedActivity)

        // A link with host "Settings" is handled, and the next started activity is the settings
        // host.
        assertTrue(matcher.handle(Uri.parse("newsapp://Settings")))
        assertEquals(SettingsHostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
