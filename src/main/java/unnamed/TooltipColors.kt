package unnamed

import androidx.compose.ui.graphics.Color

/**
 * TooltipColors is a container for the different colors used in the tooltip components.
 *
 * @param containerColor is the color of the background container.
 * @param contentColor is the color used for the content in the container.
 * @param titleContentColor is the color used for the title in the container.
 * @param actionContentColor is the color used for the action in the container.
 */
data class TooltipColors(
    val containerColor: Color,
    val contentColor: Color,
    val titleContentColor: Color,
    val actionContentColor: Color
) {
    /**
     * Replaces the generated data class output. The printed label is CuentoTooltipColor, not the
     * class name, so logs show that label.
     */
    override fun toString(): String =
        "CuentoTooltipColor(containerColor=$containerColor, contentColor=$contentColor, " +
            "titleContentColor=$titleContentColor, actionContentColor=$actionContentColor)"
}
