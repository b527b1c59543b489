/*
 * Renders CuentoApplicationTheme and CuentoCard under Robolectric and reads back what the theme
 * provides: the colour scheme through CuentoApplicationTheme.colorScheme and the text style
 * through LocalTextStyle. Values are copied into local variables from inside the composition and
 * checked after waitForIdle, once composition has settled. Robolectric's default screen is used
 * unless a test sets @Config qualifiers, which is how the compact and expanded typography are told
 * apart. Compose state objects drive recomposition to show how the theme takes new tokens and how
 * the card reacts to being disabled.
 */
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CuentoApplicationThemeTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun darkThemeProvidesTheDarkSchemeAndTheCompactTextStyle() {
        var progress = Color.Unspecified
        var textStyle: TextStyle? = null
        compose.setContent {
            CuentoApplicationTheme(isDarkTheme = true) {
                progress = CuentoApplicationTheme.colorScheme.progressIndicator.color
                textStyle = LocalTextStyle.current
            }
        }
        compose.waitForIdle()

        // With isDarkTheme true, the progress indicator colour is expected to equal Material 3's
        // default dark primary.
        assertEquals(darkColorScheme().primary, progress)
        // No qualifiers are set here, so Robolectric's default screen gives a compact width and
        // the compact style's text style is expected.
        assertEquals(ThemeDefaults.compactStyle().defaultTextStyle, textStyle)
    }

    @Test
    @Config(qualifiers = "w900dp-h1200dp")
    fun anExpandedWindowProvidesTheRegularTextStyle() {
        var textStyle: TextStyle? = null
        compose.setContent {
            CuentoApplicationTheme(isDarkTheme = false) {
                textStyle = LocalTextStyle.current
            }
        }
        compose.waitForIdle()

        assertEquals(ThemeDefaults.regularStyle().defaultTextStyle, textStyle)
    }

    @Test
    fun newTokensUpdateTheProvidedSchemeInPlace() {
        // Held in Compose state so that assigning a new configuration recomposes the theme.
        val tokens = mutableStateOf(CuentoApplicationThemeConfiguration())
        val seen = mutableListOf<ComponentStyle>()
        compose.setContent {
            CuentoApplicationTheme(tokens = tokens.value, isDarkTheme = false) {
                // Appended each time the content composes; the first entry is taken before the
                // tokens change.
                seen += CuentoApplicationTheme.colorScheme
            }
        }
        compose.waitForIdle()
        // A copy of the light colours that differs only in a red progress indicator, so the change
        // shows on the provided scheme.
        val red = ThemeDefaults.lightColors().copy(progressIndicator = CircularProgressIndicatorColors(Color.Red))
        tokens.value = CuentoApplicationThemeConfiguration(lightColorScheme = red)
        compose.waitForIdle()

        // One scheme object for the whole composition, now holding the new tokens' colours.
        assertSame(seen.first(), seen.last())
        assertEquals(Color.Red, seen.last().progressIndicator.color)
        // Expanded windows share the regular style.
        val config = CuentoApplicationThemeConfiguration()
        assertSame(config.regularStyle, WindowWidthSizeClass.Expanded.typographyFor(config))
    }

    @Test
    fun themedCardShowsItsContentAndSendsTapsOnlyWhileEnabled() {
        var taps = 0
        val enabled = mutableStateOf(true)
        compose.setContent {
            CuentoApplicationTheme(isDarkTheme = false) {
                CuentoCard(enabled = enabled.value, onClick = { taps++ }) {
                    androidx.compose.material3.Text("Headline")
                }
            }
        }

        // The first click lands while the card is enabled; the second comes after enabled is set
        // to false and is expected not to reach onClick, leaving the count at 1.
        compose.onNodeWithText("Headline").performClick()
        enabled.value = false
        compose.onNodeWithText("Headline").performClick()

        assertEquals(1, taps)
    }
}
