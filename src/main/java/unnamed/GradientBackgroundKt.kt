package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Creates generic [Modifier] that paints a vertical gradient over the content.
 *
 * @param listOfColors List of colors to paint gradient vertically.
 *
 * @return The modifier with linear gradient painted over its content.
 */
@Stable
fun Modifier.gradientBackground(
    listOfColors: List<Color>
): Modifier =
    gradientBackgroundWithCache(listOfColors)

/**
 * Creates the cached draw [Modifier] that paints the gradient.
 */
private fun Modifier.gradientBackgroundWithCache(
    listOfColors: List<Color>
): Modifier =
    drawWithCache {
        buildGradientDrawResult(listOfColors, this)
    }

private fun buildGradientDrawResult(
    listOfColors: List<Color>,
    drawScope: CacheDrawScope,
): DrawResult {
    // Built inside the cache block, so the brush is reused across draws until the size or a read
    // state changes. With no start or end given, it spans the full height.
    val brush = Brush.verticalGradient(listOfColors)
    return drawScope.onDrawWithContent {
        drawContentWithBrush(brush, this)
    }
}

private fun drawContentWithBrush(brush: Brush, contentDrawScope: ContentDrawScope) {
    // Content is drawn first, so the gradient lands on top of it. Swapping the two calls would
    // hide the gradient under the content.
    contentDrawScope.drawContent()
    // Paint the gradient over the whole content
    contentDrawScope.drawRect(brush)
}
