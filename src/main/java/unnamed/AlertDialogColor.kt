package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colours of an alert dialog: its container, title and text.
 */
data class AlertDialogColor(
    val containerColor: Color,
    val titleContentColor: Color,
    val textContentColor: Color,
)
