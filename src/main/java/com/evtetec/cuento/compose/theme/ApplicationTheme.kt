package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.Composable

/** The app's theme tokens; see [unnamed.CuentoApplicationThemeConfiguration]. */
typealias ApplicationTheme = unnamed.CuentoApplicationThemeConfiguration

typealias ApplicationThemeConfiguration = unnamed.CuentoApplicationThemeConfiguration

/** The Cuento theme under this package's name; see [unnamed.CuentoApplicationTheme]. */
@Composable
fun CuentoApplicationTheme(tokens: ApplicationTheme, content: @Composable () -> Unit) =
    unnamed.CuentoApplicationTheme(tokens = tokens, content = content)

/**
 * A screen's own theme, drawn inside the application theme: [themeWrapper] wraps the content
 * (its first argument asks for dark mode, null for the system's setting).
 */
interface CustomTheme {
    val themeWrapper: @Composable (Boolean?, @Composable () -> Unit) -> Unit
}

/** A custom theme that adds nothing to the application theme. */
class ExtendedTheme(
    override val themeWrapper: @Composable (Boolean?, @Composable () -> Unit) -> Unit = { _, content -> content() },
) : CustomTheme
