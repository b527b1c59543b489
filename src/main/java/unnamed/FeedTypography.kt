package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The feed's theme as the card binders read it: its type scale is Material 3's, as the feed's
 * default type spec ([DefaultFeedSpec]) is. `AppTheme.kt`, another version's object of this name
 * (colour schemes only), stays out. The topic lead's style and colours are its own (another
 * version's accessor names them, `componentStyles.topicLead` and `colors.topicLead`).
 */
object AppTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    /** The binders' component styles: the topic lead's title in two lines of the type scale's large label. */
    val componentStyles: FeedComponentStyles
        @Composable
        @ReadOnlyComposable
        get() = FeedComponentStyles(topicLead = TopicLeadComponentStyle(TextStyle3(typography.labelLarge, maxLines = 2)))

    /** The binders' colours: the topic lead's white title over a scrim from clear to black. */
    val colors = FeedColors(topicLead = AbcTopicLeadComponentColorScheme(Color.White, Color.Transparent, Color.Black))
}

/** The component styles [AppTheme] gives the binders. */
data class FeedComponentStyles(val topicLead: TopicLeadComponentStyle)

/** The component colours [AppTheme] gives the binders. */
data class FeedColors(val topicLead: AbcTopicLeadComponentColorScheme)

/** This text style in medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)
