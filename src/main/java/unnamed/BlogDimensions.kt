/*
 * Groups the paddings, text styles, icon and dot sizes, divider width and thumbnail shape used to
 * lay out a blog card. Entry text styles are kept separate from the card title, live badge, inline
 * action and footer styles.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal data class BlogDimensions(
    val cardPaddingTop: PaddingValues,
    val cardPaddingBottom: PaddingValues,
    val liveBadgeTitle: TextStyle3,
    val iconSize: Dp,
    val inlineAction: TextStyle3,
    val title: TextStyle3,
    val entryTimestamp: TextStyle3,
    val entryTitle: TextStyle3,
    val entryDotIndicatorSize: Dp,
    val entryDividerWidth: Dp,
    val footer: TextStyle3,
    val thumbnailShape: Shape
) {
    /**
     * The text is labelled `AbcBlogComponentStyle` rather than `BlogDimensions`, so logs show that
     * label.
     */
    override fun toString(): String =
        "AbcBlogComponentStyle(cardPaddingTop=$cardPaddingTop, cardPaddingBottom=$cardPaddingBottom, " +
            "liveBadgeTitle=$liveBadgeTitle, iconSize=$iconSize, inlineAction=$inlineAction, title=$title, " +
            "entryTimestamp=$entryTimestamp, entryTitle=$entryTitle, entryDotIndicatorSize=$entryDotIndicatorSize, " +
            "entryDividerWidth=$entryDividerWidth, footer=$footer, thumbnailShape=$thumbnailShape)"
}
