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
    RenderViewContainer(box = badge.rootView, modifier = modifier.applyAccessibilityConfiguration(badge.accessibility)) {
        RenderIconAndLabel(content.icon, content.text, content.iconPlacement)
    }
}

/** An icon (when there is one) and a label, the icon on the side [placement] names (as [renderBadge]). */
@Composable
fun RenderIconAndLabel(icon: IconConfiguration?, label: ErrorLabel, placement: PopupPosition) {
    val drawIcon = @Composable { if (icon != null) renderIcon(icon) }
    when (placement) {
        PopupPosition.LEFT -> Row(verticalAlignment = Alignment.CenterVertically) {
            drawIcon()
            renderErrorLabel(label)
        }
        PopupPosition.RIGHT -> Row(verticalAlignment = Alignment.CenterVertically) {
            renderErrorLabel(label)
            drawIcon()
        }
        PopupPosition.TOP_START, PopupPosition.TOP_CENTER, PopupPosition.TOP_END ->
            Column(horizontalAlignment = placement.toHorizontalAlignment()) {
                drawIcon()
                renderErrorLabel(label)
            }
        PopupPosition.BOTTOM, PopupPosition.BOTTOM_START, PopupPosition.BOTTOM_CENTER, PopupPosition.BOTTOM_END ->
            Column(horizontalAlignment = placement.toHorizontalAlignment()) {
                renderErrorLabel(label)
                drawIcon()
            }
        PopupPosition.CENTER -> LayoutBox(contentAlignment = Alignment.Center) {
            renderErrorLabel(label)
            drawIcon()
        }
    }
}
