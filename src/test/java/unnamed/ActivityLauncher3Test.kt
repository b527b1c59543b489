/*
 * Builds a real host activity under Robolectric and calls ActivityLauncher3.handle with each kind
 * of AnalyticsEvent2 destination. It then reads the started intent, or its absence, from the
 * host's shadow.
 */
package unnamed

import androidx.activity.ComponentActivity
import com.evtetec.softwarelicense.view.SoftwareLicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The licences screen's navigator: an OpenScreen destination starts the licence list with its report and title. */
@RunWith(RobolectricTestRunner::class)
class ActivityLauncher3Test {

    @Test
    fun openScreenStartsTheLicenceListWithItsReportAndTitle() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // The first argument arrives as the fileName extra and the second as the title extra.
        ActivityLauncher3(host).handle(AnalyticsEvent2.OpenScreen("licenses/open_source_licenses.json", "Open-source licences"))

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SoftwareLicenseActivity::class.java.name, started.component?.className)
        assertEquals("licenses/open_source_licenses.json", started.getStringExtra("fileName"))
        assertEquals("Open-source licences", started.getStringExtra("title"))
    }

    @Test(expected = ClassCastException::class)
    fun anyOtherDestinationIsRefused() {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The finally block checks that nothing was started while handle throws, and the
        // ClassCastException then passes through to meet the expected exception.
        try {
            ActivityLauncher3(host).handle(AnalyticsEvent2.Disabled)
        } finally {
            assertNull(shadowOf(host).nextStartedActivity)
        }
    }
}
