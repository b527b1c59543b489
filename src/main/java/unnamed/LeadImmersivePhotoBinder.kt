/*
 * Renders a lead photo card in Compose, with an image and an optional badge stacked at the top
 * start. The image is sized to the screen width and given an aspect ratio chosen by device type.
 * Its URL is the model's own URL, or else a video thumbnail rendition whose preset matches the
 * crop ratio.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import unnamed.AspectRatio.AspectRatioPreset
import unnamed.ComponentContent.VideoContent

internal class LeadImmersivePhotoBinder : ComponentBinder {
    @Composable
    override fun Bind(state: FeedLead) {
        // Any other detail type makes this cast throw ClassCastException.
        val detail = state.detail as LeadImmersivePhotoModel

        Box(
            Modifier, contentAlignment = Alignment.TopStart
        ) {
            var modifier: Modifier = Modifier
            modifier = modifier.applyScreenWidth(detail.fullWidth)
            // The badge reuses this modifier below, so it gets the same width and aspect ratio as
            // the image.
            modifier = modifier.aspectRatio(detail.aspectRatio.aspectRatio())

            // If there is no explicit URL and no matching rendition, the URL is an empty string;
            // the error drawable covers failed loads.
            ImageComposable(
                detail.content.defineImageUrl(detail.imageUrl),
                modifier,
                ImageRequest(
                    error = ImageFactory.fromResource(
                        imageResource = DrawableRes2.ic_abc_photo_unavailable, contentScale = ContentScale.Crop,
                    )
                ),
                ImageOptions(contentScale = ContentScale.Crop)
            )
            detail.badge?.let { data ->
                Badge(
                    data,
                    modifier
                )
            }
        }
    }

    @Composable
    internal fun AspectRatio.aspectRatio(): Float = when {
        isTablet() -> AspectRatioPreset.Expanded.run { width / height.toFloat() }
        booleanResource(R.bool.tablet) -> AspectRatioPreset.Tablet.run { width / height.toFloat() }
        else -> aspectRatioOf(AspectRatioPreset.Default)
    }

    /**
     * This checks only isTablet(), not the tablet resource, so in that case the chosen rendition
     * can differ from the displayed ratio.
     */
    @Composable
    private fun cropAspectRatio(): AspectRatioPreset = when {
        isTablet() -> AspectRatioPreset.Expanded
        else -> AspectRatioPreset.Default
    }

    // Without an explicit URL, picks the rendition matching the crop aspect ratio.
    @Composable
    private fun ComponentContent.defineImageUrl(content: String?): String =
        content ?: (if (this is ComponentContent.Empty) null else (this as? VideoContent)?.data)
            ?.thumbnail?.renditions?.find { rendition ->
                rendition.preset == cropAspectRatio()
            }?.url.orEmpty()
}
