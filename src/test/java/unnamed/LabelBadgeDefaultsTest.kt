/*
 * Renders a badge from LabelBadgeDefaults.labelBadgeConfiguration under an Expanded window width.
 * The key "badge:live" with no title shows "On Now". The stub theme records each window width
 * value it is asked for typography, and the first one must be 2.
 */
package unnamed

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabelBadgeDefaultsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun anUntitledBadgeShowsItsKeysLabelInTheThemesStyleForTheWindowWidth() {
        val asked = mutableListOf<Int>()
        val theme = object : ExperimentConfig {
            override val colors = ExperimentConfig.Colors(Color.White, Color.Red)
            override fun typographyFor(windowWidthSizeClass: Int) =
                ExperimentConfig.Typography(TextStyle.Default).also { asked += windowWidthSizeClass }
        }
        // The OR of the eight powers of two from 4 to 512 is 1020, passed as the call's last
        // argument.
        val allDefaults = 4 or 8 or 16 or 32 or 64 or 128 or 256 or 512
        compose.setContent {
            CompositionLocalProvider(LocalWindowSizeClass provides WindowWidthSizeClass.Expanded) {
                val label = LabelBadgeDefaults.labelBadgeConfiguration(
                    IconSpec("badge:live", null), theme, null, 0L, 0L, null, null, null, null, null, currentComposer, 0, allDefaults,
                )
                renderErrorLabel(label)
            }
        }

        compose.onNodeWithText("On Now").assertIsDisplayed()
        // Under WindowWidthSizeClass.Expanded, the theme's typography is first asked for with the
        // value 2.
        assertEquals(2, asked.first())
    }
}
