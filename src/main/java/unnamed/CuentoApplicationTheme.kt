package unnamed

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * Static locals make every reader under the provider recompose when the provided value changes.
 * Named apart from the update prompt's LocalColors and LocalTypography, which share this package.
 */
val LocalCuentoColors: ProvidableCompositionLocal<ComponentStyle> =
    staticCompositionLocalOf { ThemeDefaults.colors }

val LocalCuentoTypography: ProvidableCompositionLocal<CuentoStyle> =
    staticCompositionLocalOf { ThemeDefaults.typography }

val LocalWindowSizeClass: ProvidableCompositionLocal<WindowWidthSizeClass> =
    staticCompositionLocalOf { WindowWidthSizeClass.Compact }

@Composable
fun rememberTextSelectionColors(
    colors: ComponentStyle,
): TextSelectionColors {
    val primaryColor = colors.borderColor
    // Keyed on the border color, so the selection colors are rebuilt only when it changes; the
    // background uses it at 40% alpha.
    return remember(primaryColor) {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(alpha = 0.4f),
        )
    }
}

/**
 * CuentoApplicationTheme
 * Rich style provider for application theming provides [ComponentStyle] [CuentoStyle] and the current [WindowWidthSizeClass]
 *
 * @param tokens
 * Theme tokens comprises all the different tokens for the given scopes
 *
 * @param isDarkTheme
 * Sets if the configuration is for dark or light mode. On selecting the configuration following properties will be used:
 *   - if true will use [CuentoApplicationThemeConfiguration.darkColorScheme] colour configuration
 *   - if false will use [CuentoApplicationThemeConfiguration.lightColorScheme] colour configuration
 *   - if null or not passed will follow the system dark theme setting
 *
 * @param content
 * Content which will be configured with theme
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CuentoApplicationTheme(
    tokens: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),
    isDarkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // An explicit argument wins; only a null one falls back to the system setting.
    val darkModeEnabled = isDarkTheme ?: isSystemInDarkTheme()
    val colorSchemeConfig = if (darkModeEnabled) tokens.darkColorScheme else tokens.lightColorScheme

    // One instance is created per composition and refreshed in place below, so consumers keep the
    // same object across recompositions.
    val colorsMutable = remember { colorSchemeConfig.copy() }
    colorsMutable.copyFrom(colorSchemeConfig)

    val rippleConfig = ripple(color = colorSchemeConfig.typography.color)
    val rippleMutableConfig = RippleConfiguration(color = colorSchemeConfig.typography.color, rippleAlpha = colorSchemeConfig.typography.alpha)

    val selectionColors = rememberTextSelectionColors(colorsMutable)

    // calculateWindowSizeClass needs an Activity, so it is looked up from the current context.
    val windowSizeClass = calculateWindowSizeClass(
        activity = LocalContext.current.findActivity(),
    ).widthSizeClass

    var windowSizeClassState = remember(windowSizeClass) { mutableStateOf(windowSizeClass) }
    val typographyConfig =
        windowSizeClass.typographyFor(tokens)

    // The provided colors are the mutable copy, not the token configuration itself.
    CompositionLocalProvider(
        LocalCuentoColors provides colorsMutable,
        LocalIndication provides rippleConfig,
        LocalRippleConfiguration provides rippleMutableConfig,
        LocalTextSelectionColors provides selectionColors,
        LocalWindowSizeClass provides windowSizeClassState.value,
        LocalCuentoTypography provides typographyConfig,
    ) {
        ProvideTextStyle(value = typographyConfig.defaultTextStyle, content)
    }
}

/**
 * The colour scheme and styles that the nearest [CuentoApplicationTheme] provides.
 */
object CuentoApplicationTheme {
    val colorScheme: ComponentStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalCuentoColors.current

    val style: CuentoStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalCuentoTypography.current

    val localWindowSizeClass: ProvidableCompositionLocal<WindowWidthSizeClass>
        get() = LocalWindowSizeClass
}

/** The name the theme's component callers read the object under. */
typealias CuentoApplicationThemeAccessor = CuentoApplicationTheme

/**
 * Medium and Expanded share the regular style; Compact and any unrecognised class use the compact
 * style.
 */
fun WindowWidthSizeClass.typographyFor(
    tokens: CuentoApplicationThemeConfiguration,
): CuentoStyle {
    return when (this) {
        WindowWidthSizeClass.Compact -> tokens.compactStyle
        WindowWidthSizeClass.Medium -> tokens.regularStyle
        WindowWidthSizeClass.Expanded -> tokens.regularStyle
        else -> {
            tokens.compactStyle
        }
    }
}
