/*
 * Groups an information dialog's container and text colors with the content styles of its two
 * buttons.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class InformationDialogColorScheme(
    val containerColor: Color,
    val titleTextColor: Color,
    val messageTextColor: Color,
    val confirmButtonColor: ContentStyle,
    val dismissButtonColor: ContentStyle
)
