/*
 * Holds padding, horizontal alignment and icon sizing for a section layout. Every field has a
 * default: zero padding, start alignment and zero icon padding and width. Callers therefore set
 * only the values they need.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SectionPadding(
    val imagePadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp,
    ),
    val titlePadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp,
    ),
    val labelsPadding: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp,
    ),
    val alignment: Alignment.Horizontal = Alignment.Start,
    val iconPadding: Dp = 0.0f.dp,
    val iconWidth: Dp = 0.0f.dp,
) {
    /**
     * The text is labelled `BalanceOfPowerSectionStyle` rather than `SectionPadding`.
     */
    override fun toString(): String =
        "BalanceOfPowerSectionStyle(imagePadding=$imagePadding, titlePadding=$titlePadding, " +
            "labelsPadding=$labelsPadding, alignment=$alignment, iconPadding=$iconPadding, iconWidth=$iconWidth)"
}
