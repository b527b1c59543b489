package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * How one image is fetched: the placeholder kind, the placeholder shown once it has loaded, the
 * HTTP headers sent with it and a callback for the start of the load.
 */
data class ImageRequest(
    val kind: ImageKind = ImageKind.WithPlaceholder,
    val placeholder: ImageSource? = null,
    val headers: Map<String, String> = emptyMap(),
    val onStart: (() -> Unit)? = null
) {
    /** A placeholder a card draws in its image's place (the image it stands for is handed in). */
    class Content(val content: @Composable BoxScope.(ImageModel) -> Unit)
}
