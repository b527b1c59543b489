package unnamed

import androidx.compose.runtime.Composable

/**
 * The app's theme for a screen's Compose view; the home screen takes its bar, tab and popup
 * styles from it.
 */
interface ThemeProvider {
    @Composable
    fun homeStyle(isDarkTheme: Boolean): HomeComposeViewStyle
}
