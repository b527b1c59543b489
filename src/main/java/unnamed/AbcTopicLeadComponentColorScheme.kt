package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colors of the topic lead component.
 *
 * @property title The color of title text.
 * @property gradientStart The start color of a gradient background.
 * @property gradientEnd The end color of a gradient background.
 */
public data class AbcTopicLeadComponentColorScheme(
    val title: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
)
