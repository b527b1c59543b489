/*
 * Declares composition locals for the feed's colors, sizing and dark flag, each with a default for
 * use outside a provider. CuentoComponentFeedTheme works inside ThemeProvider.provideTheme. It
 * reads LocalIsDarkTheme there and picks the dark or light scheme from the configuration. It
 * derives text selection colors from that scheme and picks sizing from the current window width
 * class, then provides all three to its content.
 */
package unnamed

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/** Provides the current color scheme of the component feed. */
val LocalFeedStyle = staticCompositionLocalOf { defaultFeedStyle() }

/** Provides the current sizing styles of the component feed. */
val LocalFeedSizing = staticCompositionLocalOf { defaultSizing() }

/**
 * Outside any provider the flag is false, which matches the light scheme that LocalFeedStyle
 * defaults to.
 */
val LocalIsDarkTheme = staticCompositionLocalOf { defaultIsDark() }

private fun defaultSizing(): ComponentStyles2 = ComponentTheme(DefaultFeedSpec())

private fun defaultIsDark() = false

/** Default color scheme: the light one. */
private fun defaultFeedStyle(): Theme {
  return AppThemeSchemes.Instance.lightScheme
}

@Composable
fun CuentoComponentFeedTheme(
  configuration: ComponentFeedThemeConfiguration = ComponentFeedThemeConfiguration(),
  isDarkTheme: Boolean? = null,
  content: @Composable () -> Unit
) {
  ThemeProvider.provideTheme(isDarkTheme) {
    val useDarkScheme = LocalIsDarkTheme.current

    val colorScheme = if(useDarkScheme) {
      configuration.darkColorScheme
    } else {
      configuration.lightColorScheme
    }

    // The copy is made once and remembered, and sync is called with the chosen scheme on every
    // recomposition. As a result, LocalFeedStyle always receives the same instance.
    val newColorScheme = remember { colorScheme.copy() }
    newColorScheme.sync(colorScheme)
    val selectionColors = rememberTextSelectionColors(newColorScheme)

    val sizingClass = selectSizing(
      CuentoApplicationTheme.localWindowSizeClass.current,
      configuration
    )

    CompositionLocalProvider(
      LocalFeedStyle provides newColorScheme,
      LocalTextSelectionColors provides selectionColors,
      LocalFeedSizing provides sizingClass,
      content = {
        content()
      }
    )
  }
}

private fun selectSizing(
  widthSizeClass: WindowWidthSizeClass,
  configuration: ComponentFeedThemeConfiguration
): ComponentStyles2 {
  // Medium width maps to regularStyle and Expanded to expandedStyle. Compact, or any other class,
  // falls back to compactStyle.
  val currentSizing = when {
    widthSizeClass == WindowWidthSizeClass.Medium -> configuration.regularStyle
    widthSizeClass == WindowWidthSizeClass.Expanded -> configuration.expandedStyle
    else -> configuration.compactStyle
  }

  return currentSizing
}

@Composable
internal fun rememberTextSelectionColors(theme: Theme): TextSelectionColors {
  val primary = theme.selectionColor
  // Keyed on the selection color, so the colors are rebuilt only when it changes. The handles use
  // that color at full strength, and the selected-text background uses it at 40% alpha.
  return remember(primary) {
    TextSelectionColors(
      handleColor = primary,
      backgroundColor = primary.copy(alpha = 0.4f)
    )
  }
}
