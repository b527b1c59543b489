/*
 * Draws a moving shimmer band across a composable's background. The band is a horizontal gradient
 * from the given color stops. Its position is an endlessly restarting animation that runs from 0
 * to the measured width plus the band width. The measured width is stored in remembered state and
 * updated after each layout.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.composedShimmer(
    shimmerWidth: Int,
    colorList: List<Pair<Float, Color>>,
    animationDurationInMillisecond: Int = 1000,
): Modifier = composed {
    // Wrapping in composed gives each element that uses this modifier its own remembered size and
    // animation.
    shimmerLoadingAnimation(shimmerWidth, animationDurationInMillisecond, colorList)
}

@Composable
fun Modifier.shimmerLoadingAnimation(
    shimmerWidth: Int,
    animationDurationInMillisecond: Int,
    colorList: List<Pair<Float, Color>>
): Modifier {
    // The size is zero until the first layout, so the first animation target is just shimmerWidth.
    var componentSize by remember { mutableStateOf(IntSize.Zero) }

    val transition = rememberInfiniteTransition(label = "Shimmer loading transition")
    val componentDrawingEdge = componentSize.width.toFloat()
    // Running to width plus shimmerWidth lets the band fully enter and leave. For width 300 and
    // band 100, the gradient moves from -100..0 to 300..400.
    val xShimmer by transition.animateFloat(
        initialValue = 0f,
        targetValue = componentDrawingEdge + shimmerWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationDurationInMillisecond,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer loading animation"
    )
    // Each pair is a stop offset and its color, spread over the band.
    val brush = Brush.horizontalGradient(
        *colorList.toTypedArray(),
        startX = xShimmer - shimmerWidth,
        endX = xShimmer,
    )
    return this
        .background(brush)
        .onGloballyPositioned {
            // A new size changes the animation target on the next recomposition.
            componentSize = it.size
        }
}
