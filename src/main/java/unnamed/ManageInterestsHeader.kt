/*
 * Draws the manage-interests header as a full-width column of two texts, styled and coloured from
 * the app theme, each marked as an accessibility heading and tagged for tests. Also exposes a
 * check for whether a cluster container is tagged as an interest module.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

@Composable
fun ManageInterestsHeader(content: GroupCardSection2) {
    // Despite its name, spacing also supplies both text styles, not only padding.
    val spacing = AppTheme3.styles.manageInterestsHeader
    val textColors = AppTheme3.colors.manageInterestsHeader
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing.padding)
            .testTag("MANAGE_INTEREST_HEADER"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BlogText(
            modifier = Modifier
                .semantics { primaryHeadingSemantics() }
                .testTag("MANAGE_INTEREST_HEADER_PRIMARY_TEXT"),
            text = content.primaryText,
            style = spacing.primaryTextStyle,
            color = textColors.primaryTextColor,
        )

        // This extra padding applies only to the secondary text, on top of the column's own
        // padding.
        val secondaryTextModifier = Modifier.padding(spacing.secondaryTextPadding)

        BlogText(
            modifier = secondaryTextModifier
                .semantics { secondaryHeadingSemantics() }
                .testTag("MANAGE_INTEREST_HEADER_SECONDARY_TEXT"),
            text = content.secondaryText,
            style = spacing.secondaryTextStyle,
            color = textColors.secondaryTextColor,
        )
    }
}

/**
 * Both helpers set the same heading property, so screen readers treat the primary and secondary
 * texts alike as headings.
 */
private fun SemanticsPropertyReceiver.primaryHeadingSemantics() { heading() }

private fun SemanticsPropertyReceiver.secondaryHeadingSemantics() { heading() }

/**
 * True only when tags holds the exact string "style:interestModule"; matching is case-sensitive
 * and against whole elements.
 */
internal val AdaptiveCardModel.Element2.ClusterContainer.isInterestModule: Boolean
    get() = tags.contains("style:interestModule")
