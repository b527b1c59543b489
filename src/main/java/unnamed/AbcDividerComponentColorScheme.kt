package unnamed

import androidx.compose.ui.graphics.Color

/**
 * A [ColorScheme2] implementation that defines the colors of the divider component.
 *
 * @param divider The color of the divider.
 */
public data class AbcDividerComponentColorScheme(
    public val divider: Color,
) : ColorScheme2
