package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What a card's image draws in place of the defaults: its placeholder while it is missing or fails to load. */
data class CardImageOverrides(val placeholder: ImageRequest.Content? = null)

/**
 * A card's image: [image] fetched by the app's image loader into a box of [aspectRatio] (of
 * [fallbackRatio] when that is no numeric ratio, else the image's own); [customContent]'s
 * placeholder shows until it loads and when it fails.
 */
@Composable
fun Card(
    image: ImageModel,
    modifier: Modifier = Modifier,
    aspectRatio: AspectRatio,
    fallbackRatio: AspectRatio,
    customContent: CardImageOverrides = CardImageOverrides(),
) {
    val ratio = aspectRatio as? AspectRatio.Ratio ?: fallbackRatio as? AspectRatio.Ratio
    TextComposable.RemoteImage(
        model = image.url,
        modifier = ratio?.let { modifier.aspectRatio(it.width.toFloat() / it.height) } ?: modifier,
        imageOptions = ImageOptions(placeholder = customContent.placeholder?.let { ImageSource.FromComposable { it.content(this, image) } }),
        imageRequest = ImageRequest(),
    )
}
