/*
 * Provides a composable lambda that draws a clock badge. It fills its parent with the theme's
 * clock badge background, insets the content 4dp at the start and 2dp at the top, and places a
 * 12dp clock image in the top-start corner.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ClockIconComposables {

    val clockIcon = @Composable { tint: String ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = ThemeManager.theme.clockBadge.background)
                .padding(start = 4.dp, top = 2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The drawable is picked by the system dark-mode setting, not by the app theme. A null
            // content description marks the image as decorative for accessibility.
            Image(
                painter = painterResource(
                    if (isSystemInDarkTheme()) R.drawable.icon_clock_dark else R.drawable.icon_clock_light
                ),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
