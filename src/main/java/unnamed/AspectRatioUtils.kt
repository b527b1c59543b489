/*
 * Shows a remote image at full width, sized to an aspect ratio and clickable when a callback is
 * given. PhotoComponent first picks a URL and ratio through resolveImageSource. It then turns that
 * ratio into a float with aspectRatioOrNull and passes both to RemoteImage through a modifier
 * chain. Both steps are remembered, so they rerun only when their keys change. The shared helper
 * asRatioOrDefault maps any non-Ratio value, or null, to a given default.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role

@Composable
fun PhotoComponent(
    image: ImageModel,
    modifier: Modifier = Modifier,
    preferredAspectRatio: AspectRatio,
    minimumAspectRatio: AspectRatio.Ratio = AspectRatio.Ratio.Default,
    imageOptions: ImageOptions = ImageOptions(),
    imageRequest: ImageRequest = ImageRequest(),
    onClick: (() -> Unit)? = null,
) {
    val (url, actualRatio) = remember(image, preferredAspectRatio) {
        resolveImageSource(
            image = image,
            preferredAspectRatio = preferredAspectRatio,
            fallbackAspectRatio = AspectRatio.FallbackRatio,
        )
    }
    val resolvedAspectRatio =
        remember(actualRatio, minimumAspectRatio) {
            // When actualRatio is a Ratio it wins; otherwise minimumAspectRatio is used. A 16 by 9
            // Ratio gives about 1.78 as width over height.
            aspectRatioOrNull(
                aspectRatio = actualRatio,
                targetAspectRatio = minimumAspectRatio,
            )
        }
    val photoComponentActionLabel =
        stringResource(StringResources6.photo_component_accessibility_label_action)

    TextComposable.RemoteImage(
        model = url,
        modifier = modifier
            .fillMaxWidth()
            .ifNotNull(resolvedAspectRatio) { ratio ->
                aspectRatio(ratio)
            }.ifNotNull(onClick) { _ ->
                clickable(
                    onClickLabel = photoComponentActionLabel,
                    role = Role.Image,
                ) {
                    // The invoke goes through the nullable parameter because the value ifNotNull
                    // hands to this lambda is discarded.
                    onClick?.invoke()
                }
            },
        imageOptions = imageOptions,
        imageRequest = imageRequest,
    )
}

private fun resolveImageSource(
    image: ImageModel,
    preferredAspectRatio: AspectRatio,
    fallbackAspectRatio: AspectRatio,
): Pair<String, AspectRatio> {
    // Tries the preferred ratio first and then the fallback. If both give null, the raw image URL
    // (empty when null) is returned paired with the fallback ratio.
    var imageModel = image.create(preferredAspectRatio)

    if (imageModel == null) {
        imageModel = image.create(fallbackAspectRatio)
    }

    val fallback = if (imageModel != null) {
        val url = imageModel.url
        val ratio = imageModel.aspectRatio
        url to ratio
    } else {
        null
    }

    return fallback ?: (image.url.orEmpty() to AspectRatio.FallbackRatio)
}

private fun aspectRatioOrNull(
    aspectRatio: AspectRatio,
    targetAspectRatio: AspectRatio.Ratio,
): Float? =
    aspectRatio.asRatioOrDefault(
        default = targetAspectRatio,
    )?.let { r ->
        r.width.toFloat() / r.height
    }

/**
 * Uses the same width-over-height division as aspectRatioOrNull but accepts a nullable input. A
 * null or non-Ratio value takes the default's ratio.
 */
fun aspectRatioOf(
    aspectRatio: AspectRatio?,
    default: AspectRatio.Ratio,
): Float =
    requireNotNull(
        aspectRatio.asRatioOrDefault(
            default = default,
        ),
    ).let { r ->
        r.width.toFloat() / r.height
    }

fun Modifier.clickableIfPresent(
    onClick: (() -> Unit)?,
    actionLabel: String,
) = then(
    if (onClick != null) {
        // Attaches click handling with an image role only when a callback exists; otherwise the
        // chain is left unchanged.
        Modifier.clickable(
            onClickLabel = actionLabel,
            role = Role.Image,
            onClick = onClick,
        )
    } else {
        Modifier
    },
)

private fun AspectRatio?.asRatioOrDefault(
    default: AspectRatio.Ratio?,
): AspectRatio.Ratio? {
    // The safe cast lets null and other AspectRatio subtypes both fall through to default.
    return (this as? AspectRatio.Ratio) ?: default
}
