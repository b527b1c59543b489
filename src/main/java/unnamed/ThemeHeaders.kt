/*
 * Renders themed card section headers as a row holding the heading text and an optional logo, and
 * finds a card's theme key among its tags. The dark header draws the logo after the text only when
 * placement is TRAILING. The light-blue header draws it before the text only when placement is
 * LEADING, and switches text style and padding when the section carries the child tag. Both mark
 * the text as an accessibility heading and give it a test tag.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * Text style, padding and spacing come from the dark header style; the spacing's horizontalPadding
 * also sets the gap between the text and the logo.
 */
@Composable
internal fun DarkThemeHeader(header: GroupCardSection2) {
    val darkHeaderStyle =
        AppTheme3.theme.darkHeaderStyle(
        )
    val logoSrc = header.logo?.url
    val logoPlacement = header.logoPlacement
    val headerText = header.primaryText
    val themeMeta = darkHeaderStyle.spacing()
    val headerTextStyle = darkHeaderStyle.textStyle(
    )
    val textColor = AppTheme3.theme.palette().headerText()
    Row(modifier = Modifier.padding(
        darkHeaderStyle.padding(
        )
    ),
        horizontalArrangement = Arrangement.spacedBy(
            themeMeta.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically) {
        BlogText(modifier = Modifier
            .semantics(
                mergeDescendants = false,
            ) {
                markDarkThemeHeading()
            }
            .testTag("darkThemeHeader"),
            text = headerText,
            style = headerTextStyle,
            color = textColor
            )
        // A logo URL with any other placement, including LEADING, is not drawn in this header.
        if (logoSrc != null && logoPlacement == LogoAlignment.TRAILING) {
            headerLogo(
                logoSrc,
                themeMeta
            )
        }
    }
}

@Composable
internal fun LightBlueThemeHeader(header: GroupCardSection2) {
    // A null tags list counts as not having the child tag, so the default style and padding are
    // used.
    val containQuestion = header.tags?.contains("theme:lightblue:child")
        ?: false
    val lightBlueHeaderStyle =
        AppTheme3.theme.lightBlueHeaderStyle(
        )
    val logoSrc = header.logo?.url
    val logoPlacement = header.logoPlacement
    val headerText = header.primaryText
    val themeMeta = lightBlueHeaderStyle.spacing()
    // Example: tags containing theme:lightblue:child give childTextStyle here and childPadding
    // below; any other tags give textStyle and padding.
    val headerTextStyle =
        if (containQuestion) {
            lightBlueHeaderStyle.childTextStyle(
            )
        } else {
            lightBlueHeaderStyle.textStyle(
            )
        }

    val textColor = AppTheme3.theme.palette().headerText()

    val itemPadding =
        if (containQuestion) {
            lightBlueHeaderStyle.childPadding(
            )
        } else {
            lightBlueHeaderStyle.padding(
            )
        }
    Row(modifier = Modifier.padding(itemPadding),
        horizontalArrangement = Arrangement.spacedBy(
            themeMeta.horizontalPadding
        ),
        verticalAlignment = Alignment.CenterVertically) {
        // The logo goes before the text here; TRAILING placement is never drawn by this header.
        if (logoSrc != null && logoPlacement == LogoAlignment.LEADING) {
            headerLogo(
                logoSrc,
                themeMeta
            )
        }
        BlogText(modifier = Modifier
            .semantics(
                mergeDescendants = false,
            ) {
                markLightBlueThemeHeading()
            }
            .testTag("lightBlueThemeHeader"),
            text = headerText,
            style = headerTextStyle,
            color = textColor)
    }
}

/**
 * Both helpers set only the heading property; mergeDescendants = false leaves the text as its own
 * semantics node rather than merging its children.
 */
private fun SemanticsPropertyReceiver.markDarkThemeHeading() {
    heading()
}

private fun SemanticsPropertyReceiver.markLightBlueThemeHeading() {
    heading()
}

// Returns the first of the card's tags that is a known theme key.
internal fun findFirstKnownTag(card: AdaptiveCardModel): String? {
    // Non-string entries are skipped and tags are checked in list order, so tags [x, a, b] with a
    // and b both known give a; the result is null when the list is empty or nothing matches.
    return card.tags.filterIsInstance<String>().firstNotNullOfOrNull {
        if (ContainerDecorator.themeKeys.contains(it)) {
            it
        } else {
            null
        }
    }
}
