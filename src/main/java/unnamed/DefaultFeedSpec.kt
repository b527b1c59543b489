package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The feed's default type spec, taken from Material 3's baseline typography.
 */
class DefaultFeedSpec(private val typography: Typography = Typography()) {
    val labelStyle: TextStyle
        get() = typography.labelLarge

    val tabStyle: TextStyle
        get() = typography.titleSmall
}
