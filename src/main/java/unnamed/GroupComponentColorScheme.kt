/*
 * Holds the colors for a group component's title, description and header action.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class GroupComponentColorScheme(
    val title: Color,
    val description: Color,
    val headerAction: Color
)
