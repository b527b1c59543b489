package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The colour of a circular progress indicator (its size and stroke are in
 * [CircularProgressIndicatorStyle]).
 */
data class CircularProgressIndicatorColors(
    val color: Color,
)
