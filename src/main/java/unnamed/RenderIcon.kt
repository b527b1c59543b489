package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * Draws an icon node (as [AtomicViewRenderer] hands it one): its vector image, else its drawable,
 * tinted when a tint is set, in its root box when it has one. An icon with neither draws nothing.
 */
@Composable
fun renderIcon(icon: IconConfiguration, modifier: Modifier = Modifier) {
    val content = icon.content
    val painter = when {
        content.iconImage != null -> rememberVectorPainter(content.iconImage)
        content.icon != null -> painterResource(content.icon)
        else -> return
    }
    val rootView = icon.rootView
    val drawIcon = @Composable { iconModifier: Modifier ->
        Icon(
            painter = painter,
            contentDescription = icon.accessibility.accessibilityText,
            modifier = iconModifier.applyAccessibilityConfiguration(icon.accessibility),
            tint = content.tint?.toColor() ?: Color.Unspecified,
        )
    }
    if (rootView == null) {
        drawIcon(modifier)
    } else {
        RenderViewContainer(box = rootView, modifier = modifier) { drawIcon(Modifier) }
    }
}
