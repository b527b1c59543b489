/*
 * Builds the news tab through HomeTabFactory with only the news fragment factory usable. It checks
 * that invoking the tab's fragment function yields a NewsFeedState whose parsed arguments hold the
 * layout id and the My News title.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fragment layout's My News tab opens the news page of its layout id, titled "My News". */
@RunWith(RobolectricTestRunner::class)
class MyNewsTabTest {

    @Test
    fun theNewsTabOpensTheMyNewsPageOfItsLayout() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Fails the test if the tab ever asks for any fragment other than the news page.
        val none = FragmentProvider { error("only the news tab is opened") }
        val tab = HomeTabFactory.createNewsTab(false, ResourceStrings(app),
            FragmentFactories(none, none, FragmentFactory2(), none, none), "mynews")

        val page = tab.fragmentFunction!!.invoke()

        assertEquals("My News", tab.name)
        assertTrue(page is NewsFeedState)
        assertEquals(ConfigInput(SearchNavKey.Id("mynews"), null, "My News"),
            ArgumentsParser.parseArguments(page.requireArguments()))
    }
}
