package unnamed

import androidx.compose.runtime.Composable

/**
 * A theme wrapped around a screen's content: [content] draws the given content inside it, dark
 * when the flag is true, light when false, and as the system setting when null.
 */
data class CustomThemeConfiguration(
    val content: @Composable (Boolean?, @Composable () -> Unit) -> Unit
)
