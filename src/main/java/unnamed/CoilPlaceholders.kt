/*
 * Supplies what an image shows before it loads. defaultPlaceholder wraps a flat light grey
 * drawable as a coil3 image, and renderPlaceholder draws an ImageSource in Compose according to
 * its case.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import coil3.asImage

/** A placeholder image the loader shows while an image loads. */
typealias CloseableResource = coil3.Image

/** The loader's placeholder: a plain light grey area. */
fun defaultPlaceholder(): CloseableResource = ColorDrawable(0xFFE0E0E0.toInt()).asImage()

/** Draws [placeholder] in [modifier]'s bounds; nothing when there is none. */
@Composable
fun renderPlaceholder(modifier: Modifier, placeholder: ImageSource?) {
    when (placeholder) {
        // A null source draws nothing, not even an empty box, so the modifier's size and
        // background are not applied.
        null -> Unit
        is ImageSource.FromComposable -> Box(modifier, content = placeholder.composable)
        is ImageSource.FromResourceId -> Box(
            modifier.background(placeholder.backgroundColor ?: Color.Unspecified),
            contentAlignment = Alignment.Center,
        ) {
            // The resource is centred over the optional background. A null tint means no colour
            // filter, so the drawable keeps its own colours.
            Image(
                painter = painterResource(placeholder.resourceId),
                contentDescription = null,
                contentScale = placeholder.scale,
                colorFilter = placeholder.tintColor?.let { ColorFilter.tint(it) },
            )
        }
        is ImageSource.FromComposableWithResourceId -> Box(
            modifier.background(placeholder.backgroundColor ?: Color.Unspecified),
            contentAlignment = Alignment.Center,
        ) {
            // Box stacks its children in call order, so the composable is drawn first and the
            // resource image is drawn over it.
            placeholder.composable(this)
            Image(
                painter = painterResource(placeholder.resourceId),
                contentDescription = null,
                contentScale = placeholder.scale,
                colorFilter = placeholder.tintColor?.let { ColorFilter.tint(it) },
            )
        }
    }
}
