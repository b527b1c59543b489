/*
 * Wraps the licences screen in a Material theme whose colours and type come from a configuration.
 * It defaults to the light scheme and default typography.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The colours and type of the open-source licences screen. */
class SoftwareLicenseThemeConfiguration(
    val colorScheme: ColorScheme = lightColorScheme(),
    val typography: Typography = Typography(),
)

/**
 * Only the colour scheme and typography are replaced; shapes keep MaterialTheme's defaults.
 */
@Composable
fun SoftwareLicenseTheme(
    configuration: SoftwareLicenseThemeConfiguration,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = configuration.colorScheme,
        typography = configuration.typography,
        content = content,
    )
}
