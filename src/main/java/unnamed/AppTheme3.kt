package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The feed's component theme as the card and header composables read it (`AppTheme3.styles`,
 * `.colors`, `.colorScheme`, `.typography`): each group holds only what its readers take, built on
 * Material 3's type scale and colour scheme, as [AppTheme] is.
 */
object AppTheme3 {
    val styles: AppStyles3
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.let { type ->
            AppStyles3(
                articleStyles = ArticleStyles(primary = TextStyle3(type.bodyLarge), secondary = TextStyle3(type.bodyMedium)),
                manageInterestsHeader = ManageInterestsHeaderStyle(
                    padding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                    primaryTextStyle = TextStyle3(type.headlineSmall),
                    secondaryTextPadding = PaddingValues(top = 4.dp),
                    secondaryTextStyle = TextStyle3(type.bodyMedium),
                ),
            )
        }

    val colors: AppColors3
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.let { scheme ->
            AppColors3(
                manageInterestsHeader = ManageInterestsHeaderColors(scheme.onSurface, scheme.onSurfaceVariant),
                cardBadgeColors = AbcCardBadgesColorScheme(
                    liveBadge = BadgeColor(scheme.error, scheme.onError, Color.Transparent, scheme.onSurface),
                    liveUpdatesBadge = BadgeColor(scheme.error, scheme.onError, scheme.surfaceVariant, scheme.onSurfaceVariant),
                    breakingNewsBadge = BadgeColor(scheme.error, scheme.onError, Color.Transparent, scheme.onSurface),
                    developingNewsBadge = BadgeColor(scheme.tertiary, scheme.onTertiary, Color.Transparent, scheme.onSurface),
                    exclusiveBadge = BadgeColor(scheme.primary, scheme.onPrimary, Color.Transparent, scheme.onSurface),
                    topicBadge = BadgeColor(Color.Transparent, scheme.onSurfaceVariant, Color.Transparent, scheme.onSurfaceVariant),
                    separator = scheme.onSurfaceVariant,
                ),
            )
        }

    val colorScheme: AppColorScheme3
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme.let { AppColorScheme3(SearchPalette(iconColor = it.onSurfaceVariant, textColor = it.onSurfaceVariant)) }

    val typography: AppTypography3
        @Composable
        @ReadOnlyComposable
        get() = AppTypography3(body = MaterialTheme.typography.bodyLarge)

    /**
     * The themed group headers (tags `theme:dark`, `theme:lightblue`): both in the type scale's
     * title, a child light-blue header (`theme:lightblue:child`) one step smaller and less padded.
     */
    val theme: AppHeaderThemes3
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography.let { type ->
            val spacing = HeaderSpacing(horizontalPadding = 8.dp, logoHeight = 24.dp)
            AppHeaderThemes3(
                darkHeaderStyle = ThemeHeaderStyle(spacing, TextStyle3(type.titleLarge), PaddingValues(16.dp)),
                lightBlueHeaderStyle = ThemeHeaderStyle(
                    spacing, TextStyle3(type.titleLarge), PaddingValues(16.dp),
                    childTextStyle = TextStyle3(type.titleMedium), childPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                ),
                palette = HeaderPalette(MaterialTheme.colorScheme.onSurface),
            )
        }
}

/** The component styles [AppTheme3] gives. */
data class AppStyles3(val articleStyles: ArticleStyles, val manageInterestsHeader: ManageInterestsHeaderStyle)

/** An article body's text styles: [primary] for the paragraphs a list matches, [secondary] for the others. */
data class ArticleStyles(val primary: TextStyle3, val secondary: TextStyle3)

/** The manage-interests header: its padding and its two texts' styles, the second one padded apart. */
data class ManageInterestsHeaderStyle(
    val padding: PaddingValues,
    val primaryTextStyle: TextStyle3,
    val secondaryTextPadding: PaddingValues,
    val secondaryTextStyle: TextStyle3,
)

/**
 * The component colours [AppTheme3] gives; [cardBadgeColors]: the state badges in the scheme's error
 * (live, breaking), tertiary (developing) and primary (exclusive) colours, topics as plain text.
 */
data class AppColors3(val manageInterestsHeader: ManageInterestsHeaderColors, val cardBadgeColors: AbcCardBadgesColorScheme)

/** The manage-interests header's two text colours. */
data class ManageInterestsHeaderColors(val primaryTextColor: Color, val secondaryTextColor: Color)

/** The colour groups [AppTheme3] gives by role. */
data class AppColorScheme3(val palette: SearchPalette)

/** A search field's icon and hint colours. */
data class SearchPalette(val iconColor: Color, val textColor: Color)

/** The text roles [AppTheme3] gives: [body] is the running text's style. */
data class AppTypography3(val body: TextStyle)

/** The themed group headers' styles and their text colour, read as calls. */
class AppHeaderThemes3(
    private val darkHeaderStyle: ThemeHeaderStyle,
    private val lightBlueHeaderStyle: ThemeHeaderStyle,
    private val palette: HeaderPalette,
) {
    fun darkHeaderStyle(): ThemeHeaderStyle = darkHeaderStyle
    fun lightBlueHeaderStyle(): ThemeHeaderStyle = lightBlueHeaderStyle
    fun palette(): HeaderPalette = palette
}

/** A themed header's spacing, text style and padding, and those of its child form. */
class ThemeHeaderStyle(
    private val spacing: HeaderSpacing,
    private val textStyle: TextStyle3,
    private val padding: PaddingValues,
    private val childTextStyle: TextStyle3 = textStyle,
    private val childPadding: PaddingValues = padding,
) {
    fun spacing(): HeaderSpacing = spacing
    fun textStyle(): TextStyle3 = textStyle
    fun padding(): PaddingValues = padding
    fun childTextStyle(): TextStyle3 = childTextStyle
    fun childPadding(): PaddingValues = childPadding
}

/** The gap between a header's text and its logo, and the logo's height. */
data class HeaderSpacing(val horizontalPadding: Dp, val logoHeight: Dp)

/** A header's text colour. */
class HeaderPalette(private val headerText: Color) {
    fun headerText(): Color = headerText
}
