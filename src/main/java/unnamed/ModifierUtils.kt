/*
 * Width modifiers that let content be measured up to a pixel width read from a composition local,
 * not only the parent's width, plus a helper that applies modifiers conditionally. The composable
 * variants read the local during composition, and the composed wrappers let non-composable code
 * use them. Both measure paths cap the child's max width at the local width and place the child at
 * the top-left.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

@Composable
fun Modifier.fillMaxParentWidth(): Modifier {
    val screenWidthPx = LocalParentWidthPx.current.toInt()
    return fillMaxWidth().layout { measurable, constraints ->
        measureFillWidth(screenWidthPx, measurable, constraints)
    }
}

@Composable
fun Modifier.maxScreenWidth(): Modifier {
    val screenWidthPx = LocalMaxScreenWidthPx.current.toInt()
    return fillMaxWidth().layout { measurable, constraints ->
        measureMaxWidth(screenWidthPx, measurable, constraints)
    }
}

fun Modifier.applyScreenWidth(useScreenWidth: Boolean): Modifier {
    return if (useScreenWidth) composedMaxScreenWidth() else fillMaxWidth()
}

fun Modifier.composedFillMaxParentWidth(): Modifier {
    return composed { fillMaxParentWidth() }
}

fun Modifier.composedMaxScreenWidth(): Modifier {
    return composed { maxScreenWidth() }
}

fun <T : Any> Modifier.ifNotNull(
    value: T?,
    block: Modifier.(value: T) -> Modifier,
): Modifier {
    // The block runs with this as receiver, so it extends the existing chain rather than starting
    // a new one.
    return if (value != null) block(this, value) else this
}

private fun MeasureScope.measureFillWidth(
    screenWidthPx: Int,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    // Raising the width to minWidth keeps maxWidth at or above minWidth, which Constraints
    // requires. With a local width of 1080 and a minWidth of 1200, the child is measured with a
    // max of 1200.
    val requestedWidth = screenWidthPx.coerceAtLeast(constraints.minWidth)
    val placeable = measurable.measure(constraints.copy(maxWidth = requestedWidth))
    return layout(placeable.width, placeable.height) {
        placeFillWidth(placeable)
    }
}

private fun MeasureScope.measureMaxWidth(
    screenWidthPx: Int,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    val requestedWidth = screenWidthPx.coerceAtLeast(constraints.minWidth)
    val placeable = measurable.measure(constraints.copy(maxWidth = requestedWidth))
    return layout(placeable.width, placeable.height) {
        placeMaxWidth(placeable)
    }
}

private fun Placeable.PlacementScope.placeFillWidth(placeable: Placeable) {
    placeable.place(0, 0)
}

private fun Placeable.PlacementScope.placeMaxWidth(placeable: Placeable) {
    placeable.place(0, 0)
}
