/*
 * Robolectric Compose tests that render WatchFeedLayoutComposables.labelLambda with the text "Live
 * now" inside a LayoutTheme, and check that the text is shown in capitals only when the theme's
 * component config sets allCaps. render builds the theme from one color scheme and two style
 * providers made by styles, so the two tests differ only in that flag.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchFeedLayoutComposablesTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * The theme gets this provider in both of its style slots. Only getConfig carries the flag;
     * the settings and tracker come from default-constructed values.
     */
    private fun styles(allCaps: Boolean) = object : ComponentProvider3 {
        override fun getConfig() = ComponentConfig(TextStyle.Default, allCaps = allCaps)
        override fun getSettings() = SectionsStyle()
        override fun getTracker() = AbcStyleSet(DefaultFeedSpec()).getTracker()
    }

    private fun render(allCaps: Boolean) {
        val scheme = ModuleUiState(ModuleOptions(Color.Red), ModuleSettings(), SectionsColorScheme(), SearchBarColorScheme())
        compose.setContent {
            LayoutTheme(LayoutThemeConfiguration(scheme, scheme, styles(allCaps), styles(allCaps)), isDarkTheme = false) {
                WatchFeedLayoutComposables.labelLambda("Live now", AdaptiveCardModel.GroupItem.Placeholder2("p"))
            }
        }
    }

    @Test
    fun watchLabelFollowsTheLayoutStylesCapitals() {
        render(allCaps = true)

        compose.onNodeWithText("LIVE NOW").assertExists()
    }

    @Test
    fun watchLabelKeepsItsCaseWithoutCapitals() {
        render(allCaps = false)

        compose.onNodeWithText("Live now").assertExists()
    }
}
