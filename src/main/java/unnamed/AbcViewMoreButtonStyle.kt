package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/**
 * Style data class used to configure the view more button of a card
 *
 * @property padding defines the padding used on the button
 * @property viewMoreButtonStyle defines the style for the view more button
 * @property iconSpacing defines the space between an icon and the text for the View More Button
 */
internal data class AbcViewMoreButtonStyle(
    val padding: PaddingValues,
    val viewMoreButtonStyle: CuentoButtonStyle,
    val iconSpacing: Dp
)
