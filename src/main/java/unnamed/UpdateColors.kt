package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The update prompt's colours in one mode: Material's scheme plus the prompt's own roles. */
class ColorScheme3(
    private val surfaces: ColorScheme,
    private val primary: Color = surfaces.primary,
    private val background: Color = surfaces.background,
    private val divider: Color = surfaces.outlineVariant,
) {
    fun surfaces(): ColorScheme = surfaces

    fun primaryColor(): Color = primary

    fun backgroundColor(): Color = background

    fun dividerColor(): Color = divider
}

/** The update prompt's colours for light and dark mode. */
class ColorSchemes(
    val light: ColorScheme3 = ColorScheme3(lightColorScheme()),
    val dark: ColorScheme3 = ColorScheme3(darkColorScheme()),
)

/**
 * The update prompt's text styles, and the onboarding pages' colour roles (`ExperimentConfig.themeSource`:
 * primary and secondary text, a button's fill and its text), the light baseline's by default.
 */
class ThemeSource(
    private val label: TextStyle = Typography().labelLarge.copy(fontWeight = FontWeight.Bold),
    private val headline: TextStyle = Typography().headlineSmall.copy(fontSize = 22.sp),
    private val primaryText: Color = lightColorScheme().onBackground,
    private val secondaryText: Color = lightColorScheme().onSurfaceVariant,
    private val button: Color = lightColorScheme().primary,
    private val buttonText: Color = lightColorScheme().onPrimary,
) {
    fun labelStyle(): TextStyle = label

    fun headlineStyle(): TextStyle = headline

    @JvmName("textPrimary")
    fun textPrimary(): Color = primaryText

    @JvmName("textSecondary")
    fun textSecondary(): Color = secondaryText

    @JvmName("buttonColor")
    fun buttonColor(): Color = button

    @JvmName("buttonTextColor")
    fun buttonTextColor(): Color = buttonText
}

/** The colours UpdateScreenTheme provides. */
@Composable
fun colors(): ColorScheme3 = LocalColors.current

/** The text styles UpdateScreenTheme provides. */
@Composable
fun typography(): ThemeSource = LocalTypography.current

/** The labels of the prompt's buttons. */
object ButtonShapes {
    val download = ButtonLabel(StringIds3.download_update)

    class ButtonLabel(@androidx.annotation.StringRes private val text: Int) {
        @Composable
        fun label() {
            androidx.compose.material3.Text(
                text = androidx.compose.ui.res.stringResource(text),
                color = colors().surfaces().onPrimary,
                style = typography().labelStyle(),
            )
        }
    }
}
