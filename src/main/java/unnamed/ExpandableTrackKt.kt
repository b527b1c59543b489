/*
 * Draws a horizontal progress track on a full-width canvas, made of a rounded background, a filled
 * progress bar and one vertical tick per entry. ExpandableTrack only sizes the Canvas and hands
 * its DrawScope to drawExpandableTrack, which paints the three layers in order. Right-to-left
 * layouts mirror both the bar and the ticks.
 */
package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The height and cornerRadius arguments are read as dp values, and the track always spans the full
 * width of its parent.
 */
@Composable
public fun ExpandableTrack(
    progress: Float,
    height: Float,
    ticks: ImmutableList<Pair<Float, Boolean>>,
    backgroundColor: Color,
    progressColor: Color,
    tickOnColor: Color,
    tickOffColor: Color,
    cornerRadius: Float,
    modifier: Modifier = Modifier
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
    ) {
        drawExpandableTrack(
            cornerRadius,
            backgroundColor,
            progressColor,
            ticks,
            tickOnColor,
            tickOffColor,
            progress,
            this
        )
    }
}

public fun drawExpandableTrack(
    cornerRadius: Float,
    backgroundColor: Color,
    progressColor: Color,
    ticks: ImmutableList<Pair<Float, Boolean>>,
    tickOnColor: Color,
    tickOffColor: Color,
    progress: Float,
    scope: DrawScope
) {
    // In right-to-left layouts the track starts at the right edge, so startX and endX swap.
    val layoutRtl = scope.layoutDirection == LayoutDirection.Rtl

    val trackArea = scope.size.width
    val startX = if (layoutRtl) trackArea else 0f
    val endX: Float = if (layoutRtl) 0f else trackArea
    // Signed length from start to end; negative in right-to-left layouts
    val trackLength = endX - startX

    val cornerRadiusPx = with(scope) { cornerRadius.dp.toPx() }
    val cornerRadii = CornerRadius(cornerRadiusPx, cornerRadiusPx)

    // The background is painted first so that the progress bar and the ticks draw over it.
    scope.drawRoundRect(
        color = backgroundColor,
        size = scope.size,
        cornerRadius = cornerRadii
    )

    val progressPath = Path()
    // Progress is a fraction of the width, anchored at the start edge, so with width 200 and
    // progress 0.3 the bar is 60 wide, at x 0 in left-to-right layouts and at x 140 in
    // right-to-left ones.
    progressPath.addRoundRect(
        RoundRect(
            rect = Rect(
                offset = Offset(if (layoutRtl) trackArea - trackArea * progress else 0f, 0f),
                size = Size(
                    width = trackArea * progress,
                    height = scope.size.height
                )
            ),
            topLeft = cornerRadii,
            topRight = CornerRadius.Zero,
            bottomRight = CornerRadius.Zero,
            bottomLeft = cornerRadii
        )
    )
    scope.drawPath(
        path = progressPath,
        color = progressColor
    )

    // Tick positions are percentages along the signed track, so with width 200 a tick at 25 lands
    // at x 50 in left-to-right layouts and at 200 - 50 = 150 in right-to-left ones.
    ticks.forEach { (pos, active) ->
        val x = startX + pos * trackLength / 100f
        // The stroke width is in raw pixels rather than dp, and each line spans the full canvas
        // height.
        scope.drawLine(
            color = if (active) tickOnColor else tickOffColor,
            start = Offset(x, scope.size.height),
            end = Offset(x, 0f),
            strokeWidth = 5f
        )
    }
}
