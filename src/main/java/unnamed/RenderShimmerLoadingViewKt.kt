/*
 * Draws a shimmer placeholder inside the configuration's root view container. The caller's
 * modifier comes first, then the box fills the space, clips to the style's shape, and paints its
 * background colour and shimmer. Because clip comes before background and shimmer, both stay
 * inside the shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

@Composable
fun RenderShimmerLoadingView(
    shimmerLoadingViewConfiguration: ShimmerLoadingViewConfiguration,
    modifier: Modifier = Modifier
) {
    RenderViewContainer(
        box = shimmerLoadingViewConfiguration.rootView,
        content = {
            val style = shimmerLoadingViewConfiguration.content
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .clip(style.shape)
                    .background(style.backgroundColor)
                    .composedShimmer(style.width, style.gradientColors as List<Pair<Float, Color>>)
            )
        },
    )
}
