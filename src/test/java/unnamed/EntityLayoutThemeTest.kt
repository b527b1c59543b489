/*
 * Builds EntityLayoutViewDependencies with two ModuleUiState schemes that differ only in their
 * label colour. It then checks what LayoutTheme, the default title and the default error view put
 * on screen. The first test passes a style provider whose config turns on all caps, and reads the
 * label colour from LayoutThemeAccessor inside the theme. The second test casts the default error
 * view strategy to its content form and counts how often the retry action runs.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EntityLayoutThemeTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Only the label colour varies between schemes; every other part uses its default.
     */
    private fun scheme(label: Color) =
        ModuleUiState(ModuleOptions(label), ModuleSettings(), SectionsColorScheme(), SearchBarColorScheme())

    @Test
    fun darkLayoutThemeDrawsTheDefaultTitleInItsLabelColourAndCapitals() {
        val capitals = object : ComponentProvider3 {
            override fun getConfig() = ComponentConfig(TextStyle.Default, allCaps = true)
            override fun getSettings() = SectionsStyle()
            override fun getTracker() = AbcStyleSet(DefaultFeedSpec()).getTracker()
        }
        val dependencies = EntityLayoutViewDependencies(
            applicationTheme = CuentoApplicationThemeConfiguration(),
            themeConfiguration = LayoutThemeConfiguration(scheme(Color.Blue), scheme(Color.Red), capitals, capitals),
            fragmentManager = object : FragmentManager() {}
        )
        var label = Color.Unspecified
        compose.setContent {
            LayoutTheme(dependencies.themeConfiguration, isDarkTheme = true) {
                label = LayoutThemeAccessor.colorScheme.getOptions().label
                dependencies.title("Top stories", null)
            }
        }

        // The title was passed in mixed case, so finding it in capitals shows that the all-caps
        // config was applied.
        compose.onNodeWithText("TOP STORIES").assertExists()
        assertEquals(Color.Red, label)
    }

    @Test
    fun defaultErrorViewRetriesThroughTheGivenAction() {
        val dependencies = EntityLayoutViewDependencies(
            applicationTheme = CuentoApplicationThemeConfiguration(),
            themeConfiguration = LayoutThemeConfiguration(scheme(Color.Blue), scheme(Color.Red), AbcStyleSet(DefaultFeedSpec()), AbcStyleSet(DefaultFeedSpec())),
            fragmentManager = object : FragmentManager() {}
        )
        var retries = 0
        // The content is called with 1, an empty lambda and a retry lambda that counts its calls.
        compose.setContent {
            (dependencies.errorViewStrategy as ErrorViewStrategy.Content).content(1, {}) { retries++ }
        }

        // Tapping the default view's Try again text is expected to run the retry lambda exactly
        // once.
        compose.onNodeWithText("Try again").performClick()

        assertEquals(1, retries)
    }
}
