/*
 * Shows an image loaded through Glide in Compose. A request manager is remembered per context, and
 * a request for the model is built from it and remembered. That request is first scaled to match
 * the content scale and then passed through the caller's transform. The result, with the drawing
 * options, goes into a modifier on a childless layout.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import android.graphics.drawable.Drawable

/**
 * Glide-based image loading for Compose.
 */
@Composable
fun GlideImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    placeholder: u0i? = null,
    error: u0i? = null,
    requestListener: ckn.a? = null,
    transform: (avj<Drawable>) -> avj<Drawable> = { it },
) {
    val context = LocalContext.current
    // Keyed on the context, so the request manager is looked up again only when the context
    // changes.
    val requestManager = remember(context) { com.bumptech.glide.a.t(context) }

    val request = rememberTransformedRequest(
        model = model,
        requestManager = requestManager,
        transform = transform,
        contentScale = contentScale
    )

    LocalInspectionMode.current
    // The request and every drawing option go into this modifier, which is the only thing the
    // layout below carries.
    val finalModifier = modifier.d(
        request,
        contentDescription,
        alignment,
        contentScale,
        alpha,
        colorFilter,
        requestListener
    )

    // With no children, all drawing comes from the modifier, and the layout takes the minimum size
    // the constraints allow.
    CheckEmptyLayout(finalModifier = finalModifier)
}

// Content-less leaf layout that hosts the image modifier.
@Composable
private fun CheckEmptyLayout(finalModifier: Modifier) =
    Layout(modifier = finalModifier, measurePolicy = EmptyMeasurePolicy)

private fun applyScaleTransform(
    avj: avj<Drawable>,
    scale: ContentScale,
): avj<Drawable> = avj.applyContentScaleTransform(scale)

/**
 * Fit and Inside map to W, and Crop maps to V. Every other content scale leaves the request
 * unchanged.
 */
private fun avj<Drawable>.applyContentScaleTransform(scale: ContentScale) = when (scale) {
    ContentScale.Fit, ContentScale.Inside -> this.W()
    ContentScale.Crop -> this.V()
    else -> this
}

/**
 * Rebuilt only when one of the four keys changes. A transform lambda that is a new instance on
 * each recomposition rebuilds the request every time.
 */
@Composable
private fun rememberTransformedRequest(
    model: Any?,
    requestManager: rvj,
    transform: (avj<Drawable>) -> avj<Drawable>,
    contentScale: ContentScale,
) = remember(model, requestManager, transform, contentScale) {
            val baseRequest: avj<Drawable> = requestManager.t(model)
            // Scaling runs before the caller's transform, so the transform sees the scaled request
            // and can override it.
            val scaledRequest = applyScaleTransform(baseRequest, contentScale)
            transform(scaledRequest)
        }
