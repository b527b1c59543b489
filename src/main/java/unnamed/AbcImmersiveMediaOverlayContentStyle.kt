/*
 * Groups paddings, gaps, minimum sizes and two text styles into one immutable value; as a data
 * class, variants come from copy and equality compares every field.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class AbcImmersiveMediaOverlayContentStyle(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val spaceBetweenTitleSubtitle: Dp,
    val spaceTopCtaButton: Dp,
    val ctaButtonStartPadding: Dp,
    val playButtonPadding: Dp,
    val ctaButtonEndPadding: Dp,
    val ctaButtonMinHeight: Dp,
    val playButtonMinWidthHeight: Dp,
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val gradientVerticalPadding: Dp
)
