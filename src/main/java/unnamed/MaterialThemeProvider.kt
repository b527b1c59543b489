/*
 * Builds the home screen's compose style for dark or light mode by mapping Material 3 colour roles
 * onto the home bar, tabs, popups and container background. It must run in composition because it
 * reads MaterialTheme's typography.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The app's theme taken from Material 3's light and dark colour schemes and the current
 * typography: the home bar in the surface colour, tabs in primary / on-surface-variant, popups in
 * the inverse surface.
 */
object MaterialThemeProvider : ThemeProvider {
    @Composable
    override fun homeStyle(isDarkTheme: Boolean): HomeComposeViewStyle {
        // Colours come from Material 3's stock schemes chosen by the flag, not from the enclosing
        // theme's colorScheme, so palette changes made in that theme do not appear here.
        val colors = if (isDarkTheme) darkColorScheme() else lightColorScheme()
        // Unlike the colours, typography is read from the surrounding MaterialTheme.
        val typography = MaterialTheme.typography
        // This one popup style is passed to both popupStyle and vertsPopupStyle, so editing it
        // changes both popups.
        val popup = HomeComposeViewStyle.HomePopupStyle(
            backgroundColor = colors.inverseSurface,
            textColor = colors.inverseOnSurface,
            textStyle = PopupTextStyle(typography.bodyMedium, PaddingValues(12.dp)),
            shape = RoundedCornerShape(8.dp),
            padding = PaddingValues(horizontal = 8.dp),
            tailWidth = 16.dp,
            cornerRadius = 8.dp,
            dismissIconSize = 16.dp,
        )
        return HomeComposeViewStyle(
            navigationBarStyle = HomeComposeViewStyle.NavigationBarStyle(colors.surface),
            tabStyle = HomeComposeViewStyle.TabStyle(
                labelTextStyle = typography.labelMedium,
                indicatorColor = colors.secondaryContainer,
                selectedContentColor = colors.primary,
                unselectedContentColor = colors.onSurfaceVariant,
            ),
            popupStyle = popup,
            vertsPopupStyle = popup,
            composeContainer = HomeComposeViewStyle.ComposeContainer(colors.background),
        )
    }
}
