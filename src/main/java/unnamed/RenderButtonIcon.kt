package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws a button node (as [AtomicViewRenderer] hands it one) in its box, which carries its click:
 * its label, and its icon (when it has one) on the side its placement names.
 */
@Composable
fun renderButtonIcon(button: ButtonIcon, modifier: Modifier = Modifier) {
    RenderViewContainer(box = button.button, modifier = modifier) {
        RenderIconAndLabel(button.iconConfig, button.title, button.iconPlacement)
    }
}
