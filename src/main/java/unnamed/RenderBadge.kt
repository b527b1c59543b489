package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box as LayoutBox

/**
 * Draws a badge node (as [AtomicViewRenderer] hands it one) in its root box: its icon and its label,
 * the icon on the side its placement names (before the label for LEFT and the top positions, after
 * it for RIGHT and the bottom ones, over it for CENTER).
 */
@Composable
fun renderBadge(badge: BadgeConfiguration, modifier: Modifier = Modifier) {
    val content = badge.content
    val placement = content.iconPlacement
    RenderViewContainer(box = badge.rootView, modifier = modifier.applyAccessibilityConfiguration(badge.accessibility)) {
        when (placement) {
            PopupPosition.LEFT -> Row(verticalAlignment = Alignment.CenterVertically) {
                renderIcon(content.icon)
                renderErrorLabel(content.text)
            }
            PopupPosition.RIGHT -> Row(verticalAlignment = Alignment.CenterVertically) {
                renderErrorLabel(content.text)
                renderIcon(content.icon)
            }
            PopupPosition.TOP_START, PopupPosition.TOP_CENTER, PopupPosition.TOP_END ->
                Column(horizontalAlignment = placement.toHorizontalAlignment()) {
                    renderIcon(content.icon)
                    renderErrorLabel(content.text)
                }
            PopupPosition.BOTTOM, PopupPosition.BOTTOM_START, PopupPosition.BOTTOM_CENTER, PopupPosition.BOTTOM_END ->
                Column(horizontalAlignment = placement.toHorizontalAlignment()) {
                    renderErrorLabel(content.text)
                    renderIcon(content.icon)
                }
            PopupPosition.CENTER -> LayoutBox(contentAlignment = Alignment.Center) {
                renderErrorLabel(content.text)
                renderIcon(content.icon)
            }
        }
    }
}
