package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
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

    /**
     * The binders' colours: the topic lead's white title over a scrim from clear to black; an airing's
     * white title on red when live, on dark grey for a replay, its badge dark on white.
     */
    val colors = FeedColors(
        topicLead = AbcTopicLeadComponentColorScheme(Color.White, Color.Transparent, Color.Black),
        abcColors = AbcColors(Color(0xFFC62828), Color(0xFF424242), Color.White, AbcColors.Badge(Color.White, Color(0xFF212121))),
    )

    /** A programme entry's title, its badge and the metadata line (time and label) under it, in the type scale's small sizes. */
    val programEntryStyle: ProgramEntryStyle
        @Composable
        @ReadOnlyComposable
        get() = ProgramEntryStyle(
            title = TextStyle3(typography.titleSmall, maxLines = 2),
            metadata = TextStyle3(typography.labelSmall),
            contentPadding = PaddingValues(vertical = 8.dp),
            contentSpacing = 4.dp,
            dividerWidth = 2.dp,
            dividerSpacing = 8.dp,
            headingOuterPadding = PaddingValues(start = 8.dp),
            headingInnerPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            metadataDividerPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            metadataDividerWidth = 1.dp,
            shape = RoundedCornerShape(4.dp),
        )

    /** The metadata colours of the scheme: title and text on the surface, dividers in its outline, a badge in its primary colours. */
    val metadataStyle: MetadataColors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.let {
            MetadataColors(it.onSurface, it.onSurfaceVariant, it.outlineVariant, CuentoBackgroundContentColor(it.onPrimary, it.primary))
        }

    /** The binders' layout styles: the airing on now (its logo, title and badge in a row). */
    val styles: FeedStyles
        @Composable
        @ReadOnlyComposable
        get() = FeedStyles(
            airingLiveNow = AiringLiveNowStyle(
                containerPadding = PaddingValues(8.dp),
                logoSize = 48.dp,
                logoPadding = PaddingValues(end = 8.dp),
                titlePadding = PaddingValues(end = 8.dp),
                title = TextStyle3(typography.titleSmall, maxLines = 2),
                liveNowPadding = PaddingValues(0.dp),
                liveNowInnerPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
                liveNowShape = RoundedCornerShape(4.dp),
                liveNow = TextStyle3(typography.labelSmall),
                shape = RoundedCornerShape(8.dp),
            ),
        )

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
data class FeedColors(val topicLead: AbcTopicLeadComponentColorScheme, val abcColors: AbcColors)

/** An airing's backgrounds (live, replay), its title's colour and its badge's colours. */
data class AbcColors(val liveBackground: Color, val replayBackground: Color, val titleColor: Color, val badge: Badge) {
    data class Badge(val background: Color, val textColor: Color)
}

/** A card's metadata colours: its title, its text, the dividers, a differentiating badge (text over background). */
data class MetadataColors(val titleColor: Color, val textColor: Color, val dividerColor: Color, val differentiatorColor: CuentoBackgroundContentColor)

/** The component styles [AppTheme] gives the binders by layout. */
data class FeedStyles(val airingLiveNow: AiringLiveNowStyle)

/** This text style in medium weight. */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)
