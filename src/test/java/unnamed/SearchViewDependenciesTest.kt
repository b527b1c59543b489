package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen's default dependencies: no title, no forced theme, and a theme slot that draws the screen as given. */
@RunWith(RobolectricTestRunner::class)
class SearchViewDependenciesTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theDefaultThemeSlotDrawsTheSearchScreenAsGiven() {
        val defaults = SearchViewDependencies.createDefault()
        assertEquals("", defaults.title)
        assertNull(defaults.forceDarkTheme)

        compose.setContent {
            defaults.customThemeConfiguration.content(null) { Text("Search results") }
        }

        compose.onNodeWithText("Search results").assertExists()
    }
}
