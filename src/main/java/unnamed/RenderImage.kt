package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws an image node (as [AtomicViewRenderer] hands it one): its image through the app's image
 * loader ([TextComposable.RemoteImage]) with the content's options and request, laid out by the
 * node's layout, in its root box when it has one. A node without an image draws nothing.
 */
@Composable
fun renderImage(modifier: Modifier = Modifier, image: ImageConfiguration) {
    val content = image.content
    val model = content.image ?: return
    val drawImage = @Composable { imageModifier: Modifier ->
        TextComposable.RemoteImage(
            model = model.url,
            modifier = imageModifier
                .applyLayoutConfiguration(image.layout)
                .applyAccessibilityConfiguration(image.accessibility),
            imageOptions = content.options,
            imageRequest = content.requestOptions,
        )
    }
    val rootView = image.rootView
    if (rootView == null) {
        drawImage(modifier)
    } else {
        RenderViewContainer(box = rootView, modifier = modifier) { drawImage(Modifier) }
    }
}
