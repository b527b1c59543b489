package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The feed's theme as the card binders read it: its type scale is Material 3's, as the feed's
 * default type spec ([DefaultFeedSpec]) is. `AppTheme.kt`, another version's object of this name
 * (colour schemes only), stays out.
 */
object AppTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

/** This text style in medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)
