package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Defines the style of the web view component.
 *
 * @param roundedCornerRadius The radius of the rounded corners of the web view.
 */
public data class AbcWebViewComponentStyle(
    public val roundedCornerRadius: Dp,
)
