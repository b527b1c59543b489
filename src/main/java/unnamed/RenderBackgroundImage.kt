package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws a background image node (as [AtomicViewRenderer] hands it one): its image through the app's
 * image loader, filling its box. A node without an image draws its box alone.
 */
@Composable
fun renderBackgroundImage(background: BackgroundImage, modifier: Modifier = Modifier) {
    val content = background.content
    RenderViewContainer(box = background.rootView, modifier = modifier) {
        val model = content.image ?: return@RenderViewContainer
        TextComposable.RemoteImage(
            model = model.url,
            modifier = Modifier.matchParentSize().applyAccessibilityConfiguration(background.accessibility),
            imageOptions = content.options,
            imageRequest = content.requestOptions,
        )
    }
}
