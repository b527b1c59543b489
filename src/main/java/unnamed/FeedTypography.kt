package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

    /** The article list's text styles (the binder reads the medium width's). */
    val fontStyle: FeedFontStyles
        @Composable
        @ReadOnlyComposable
        get() = FeedFontStyles(ArticleListTextStyle(typography.titleSmall, typography.bodyLarge, typography.bodyLarge, 8.dp, 8.dp))

    /** The article list's text colours: the scheme's text colour on the feed's surface. */
    val colorStyle: FeedColorStyles
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.onSurface.let { FeedColorStyles(ArticleListTextColors(it, it, it)) }
}

/** The text styles [AppTheme] gives the binders. */
data class FeedFontStyles(val articleListTextStyleMedium: ArticleListTextStyle)

/** The text colours [AppTheme] gives the binders. */
data class FeedColorStyles(val articleListTextColorsStyles: ArticleListTextColors)

/** An article list's title, bullets and link titles, and the gaps between its rows and in a row. */
data class ArticleListTextStyle(
    val title: TextStyle,
    val bullet: TextStyle,
    val resourceTitle: TextStyle,
    val verticalMargin: Dp,
    val horizontalMargin: Dp,
)

/** The colours of an article list's title, bullets and link titles. */
data class ArticleListTextColors(val title: Color, val bullet: Color, val resourceTitle: Color)

/** The component styles [AppTheme] gives the binders. */
data class FeedComponentStyles(val topicLead: TopicLeadComponentStyle)

/** The component colours [AppTheme] gives the binders. */
data class FeedColors(val topicLead: AbcTopicLeadComponentColorScheme)

/** This text style in medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)
