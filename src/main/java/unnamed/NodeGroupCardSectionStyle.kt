/*
 * Groups the text styles, paddings, sizes and shapes for a node group card section, covering
 * breaking news, branded image, title, icon, footer button, pinned, disclaimer, show-more and
 * theme takeover parts.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Only horizontalArrangement and indentationFraction have defaults, Arrangement.Start and 1f.
 * Because they sit before required parameters, a caller who leaves them out must pass the later
 * theme takeover values by name; a positional call has to supply every argument.
 */
data class NodeGroupCardSectionStyle(
    // Standard breaking news info.
    val breakingNews: TextStyle3,
    val breakingNewsOuterPadding: PaddingValues,
    val breakingNewsMinHeight: Dp,
    val breakingNewsTitlePadding: PaddingValues,
    val brandedImageMaxHeight: Dp,
    val brandedImagePadding: PaddingValues,
    val breakingNewsFooterPadding: PaddingValues,
    val breakingNewsFooterHeight: Dp,
    val title: TextStyle3,
    val titlePadding: PaddingValues,
    val description: TextStyle3,
    val iconSize: Dp,
    val iconPadding: PaddingValues,
    val nodeHeaderLogoStyle: NodeHeaderLogoStyle,
    val footerButtonMinWidth: Dp,
    val footerButtonMinHeight: Dp,
    val footerButtonTopPadding: Dp,
    val pinnedPadding: Dp,
    val pinnedHorizontalMargin: Dp,
    val pinnedShape: Shape,
    val disclaimerPadding: PaddingValues,
    val disclaimerShape: Shape,
    val showMore: TextStyle3,

    val cardPadding: PaddingValues,
    
	val horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,

	val indentationFraction: Float = 1f,

    val themeTakeOverImageMinWidth: Dp,
    val themeTakeOverImageMinHeight: Dp,
    val themeTakeOverImageMaxWidth: Dp,
    val themeTakeOverImageMaxHeight: Dp,
    val themeTakeOverPadding: PaddingValues,
)
