/*
 * Describes the styling of an immersive content component: text styles for title, secondary text,
 * metadata, badge and card badge, plus the media badge, image style, card style, padding and
 * margins. defaultAspectRatio and imageAlignment have defaults but come before the required
 * cardBadge and cardStyle, so a caller that skips them must pass those last two by name.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

data class Spacing(
    val title: TextStyleSpec3,
    val secondaryText: TextStyleSpec3,
    val metaData: TextStyleSpec3,
    val badge: TextStyleSpec3,
    val mediaBadge: BadgeStyle,
    val imageStyle: ColorUtils2,
    val padding: PaddingValues,
    val bottomContentStartMargin: Dp,
    val bottomContentMetadataPadding: EdgePadding,
    val titleEndMargin: Dp,
    val subscriberExclusiveMargin: Dp,

    val defaultAspectRatio: AspectRatio2.AspectRatioPreset = AspectRatio2.AspectRatioPreset.DefaultPreset,
    val imageAlignment: Alignment = Alignment.Center,

    val cardBadge: TextStyleSpec3,
    val cardStyle: CardStyle3,
) {
    /**
     * Lists every constructor property in declaration order, as a generated data-class toString
     * would, but under the name ImmersiveComponentStyle rather than Spacing.
     */
    override fun toString(): String =
        "ImmersiveComponentStyle(title=" + title + ", secondaryText=" + secondaryText + ", metaData=" + metaData +
            ", badge=" + badge + ", mediaBadge=" + mediaBadge + ", imageStyle=" + imageStyle + ", padding=" + padding +
            ", bottomContentStartMargin=" + bottomContentStartMargin +
            ", bottomContentMetadataPadding=" + bottomContentMetadataPadding + ", titleEndMargin=" + titleEndMargin +
            ", subscriberExclusiveMargin=" + subscriberExclusiveMargin + ", defaultAspectRatio=" + defaultAspectRatio +
            ", imageAlignment=" + imageAlignment + ", cardBadge=" + cardBadge + ", cardStyle=" + cardStyle + ")"
}
