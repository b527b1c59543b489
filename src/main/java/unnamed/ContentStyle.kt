package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Content colours of a control in its plain, disabled and selected states.
 */
data class ContentStyle(
    val content: Color,
    val disabledContent: Color,
    val selectedContent: Color,
)
