/*
 * Carries one header text color, implementing the ColorScheme2 contract.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class AbcRelatedStoriesColorScheme(
    val headerTextColor: Color,
) : ColorScheme2
