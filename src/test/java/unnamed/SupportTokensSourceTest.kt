/*
 * Checks the support group that SupportTokensSource builds: its ids, row texts, row types and
 * styling. It also checks that the session id is read again on every request.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportTokensSourceTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Supplies the install id shown in the first row.
     */
    private val installId = object : NamedItem {
        override fun getName(): String = "install-42"
    }

    /**
     * sessionId is a var so the test can change it between two reads.
     */
    private val device = object : DeviceInfo2 {
        override val id = "device-1"
        override var sessionId = "session-7"
    }

    private val source = SupportTokensSource(ResourceStrings(context), installId, device)

    @Test
    fun theSupportGroupShowsTheInstallAndSessionIdsAsTextRows() {
        // Each blockingGet builds the group again; the cast assumes it is a FeatureGroup.
        val group = source.supportTokens.blockingGet() as FeatureGroup

        assertEquals("151111", group.id)
        assertEquals(listOf("1511111", "1511112"), group.items.map { it.id })
        assertEquals(listOf("Install ID: install-42", "Session ID: session-7"), group.items.map { it.title })
        assertEquals(listOf(ContentType4.TextOnly, ContentType4.TextOnly), group.items.map { it.type })
        // Only the first row is checked for the theme override and only the second for the
        // chevron.
        assertEquals(StyleResourceIds4.SettingsItemSupportTokens, group.items[0].textThemeOverride)
        assertEquals(true, group.items[1].showChevron)

        // After the change, the second read shows session-8, so the id is read when the group is
        // built and not when the source is constructed.
        device.sessionId = "session-8"
        val again = (source.supportTokens.blockingGet() as FeatureGroup).items.map { it.title }
        assertEquals("Session ID: session-8", again[1])
    }
}
