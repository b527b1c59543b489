package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Loads and draws the image at a path in a composition. The application sets one through
 * [ImageLoaderProvider.initImageLoader]; composables read it from there.
 */
interface ImageLoaderApi {

    @Composable
    fun Image(
        path: String?,
        modifier: Modifier,
        request: ImageRequest,
        options: ImageOptions
    )
}
