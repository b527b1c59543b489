/*
 * Draws a placeholder for an ImageSource: a resource image with an optional background and tint, a
 * caller-supplied composable, or an empty box when there is no source.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import unnamed.ImageSource.ComposableSource
import unnamed.ImageSource.ResourceSource

@Composable
fun RenderCuentoPlaceholder(
    modifier: Modifier,
    placeholder: ImageSource?
) {
    // Only resource sources get the background color; composable sources receive the modifier
    // unchanged.
    when (placeholder) {
        is ResourceSource -> RenderResourceId(modifier.applyBackground(placeholder.backgroundColor), placeholder)
        is ComposableSource -> RenderFromComposable(modifier, placeholder)
        null -> RenderEmptyPlaceholder(modifier)
    }
}

@Composable
fun RenderEmptyPlaceholder(
    modifier: Modifier
) {
    Box(modifier)
}

@Composable
fun RenderFromComposable(
    modifier: Modifier,
    composableSource: ComposableSource
) {
    composableSource.composable(modifier)
}

@Composable
fun RenderResourceId(
    modifier: Modifier,
    source: ResourceSource
) {
    val contentScale = source.scale
    // Without a tint color no color filter is applied, so the image keeps its own colors.
    val colorFilter = source.tintColor?.let { ColorFilter.tint(it) }
    ResourceImage(
        resId = source.resourceType,
        contentDescription = null,
        modifier = modifier.testTag("imagePlaceholder"),
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/**
 * A null color returns this modifier unchanged instead of adding a background.
 */
fun Modifier.applyBackground(color: Color?): Modifier =
    color?.let { background(it) } ?: this
