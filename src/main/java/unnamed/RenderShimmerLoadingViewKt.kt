package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RenderShimmerLoadingView(
    shimmerLoadingViewConfiguration: ShimmerLoadingViewConfiguration,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so it wraps everything chained after it: the fill, then
    // the shape clip, then the background, then the shimmer.
    RenderViewContainer(
        viewContainerConfiguration = shimmerLoadingViewConfiguration.container,
        content = {
            val style = shimmerLoadingViewConfiguration.style
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .clipToShape(style.shape)
                    .background(style.backgroundColor)
                    .shimmerEffect(style.shimmerBaseColor, style.shimmerHighlightColor)
            )
        },
    )
}
