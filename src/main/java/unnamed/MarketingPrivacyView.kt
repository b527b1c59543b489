package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Full-screen box that consumes the display cutout insets and shows a centered logo
 * while [visible] is true.
 */
@Composable
fun MarketingPrivacyView(visible: Boolean) {
    // The box fills the screen and consumes cutout insets even when hidden, so it still takes
    // space.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .consumeWindowInsets(WindowInsets.displayCutout),
        contentAlignment = Alignment.Center,
    ) {

        // The 48dp logo appears only while visible is true.
        if (visible) {
            Logo(logoSize = 48.dp)
        }
    }
}
