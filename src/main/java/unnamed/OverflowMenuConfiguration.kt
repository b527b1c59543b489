/*
 * Groups an overflow icon, its stacked content, the container color, accessibility settings, an
 * optional dismiss holder and a visibility callback into one ComponentNode value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class OverflowMenuConfiguration(
    val overflowIcon: IconConfiguration,
    val overflowContent: StackContent,
    val mainContainerColor: Color,
    val accessibility: AccessibilityConfiguration,
    val onDismissSlot: CallbackHolder2?,
    val onMenuVisibilityChanged: (Boolean) -> Unit,
) : ComponentNode
