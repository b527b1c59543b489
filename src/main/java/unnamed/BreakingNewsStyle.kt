package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Styling for breaking news.
 *
 * @param containerShape The shape of the overall container
 * @param badgeShape The shape of the breaking news badge
 * @param containerPadding How much padding within the container at the edges
 * @param badgePadding How much padding within the badge at the edges
 * @param verticalContentSpacing The spacing on the vertical axis between elements
 * @param horizontalContentSpacing The spacing on the horizontal axis between elements
 * @param title The text style for the title
 * @param primaryText The text style for the primary text
 * @param primaryButtonSize The actual size of the main primary button
 * @param primaryButtonShape The shape of the clickable area for the primary button
 * @param primaryButtonPadding The padding of the clickable area for the primary button
 */
data class BreakingNewsStyle(
    val containerShape: Shape,
    val badgeShape: Shape,
    val containerPadding: PaddingValues,
    val badgePadding: PaddingValues,
    val verticalContentSpacing: Dp,
    val horizontalContentSpacing: Dp,
    val title: sj6,
    val primaryText: sj6,
    val primaryButtonSize: Dp,
    val primaryButtonShape: Shape,
    val primaryButtonPadding: PaddingValues
) {
    /**
     * Replaces the generated toString and labels the output AbcBreakingNewsUnifiedStyle rather
     * than the class name. Each of the eleven properties is written out by hand in declaration
     * order, so a property added to the constructor will not appear here until it is appended to
     * this string.
     */
    override fun toString(): String =
        "AbcBreakingNewsUnifiedStyle(containerShape=" + containerShape + ", badgeShape=" + badgeShape +
            ", containerPadding=" + containerPadding + ", badgePadding=" + badgePadding +
            ", verticalContentSpacing=" + verticalContentSpacing +
            ", horizontalContentSpacing=" + horizontalContentSpacing + ", title=" + title +
            ", primaryText=" + primaryText + ", primaryButtonSize=" + primaryButtonSize +
            ", primaryButtonShape=" + primaryButtonShape + ", primaryButtonPadding=" + primaryButtonPadding + ")"
}
