package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Composables that draw remote content. */
object TextComposable {

    /** Draws the image at [model] (a URL) through the app's image loader ([ImageLoaderProvider]). */
    @Composable
    fun RemoteImage(
        model: String,
        modifier: Modifier,
        imageOptions: ImageOptions,
        imageRequest: ImageRequest,
    ) {
        ImageLoaderProvider.INSTANCE.getImageLoader(currentComposer, 0)
            .Image(path = model, modifier = modifier, request = imageRequest, options = imageOptions)
    }
}
