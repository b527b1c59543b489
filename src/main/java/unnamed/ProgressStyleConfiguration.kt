/*
 * Bundles the look of a progress indicator as an immutable value. It sets how the indicator is
 * drawn (line, circle or seek bar), the ShimmerValue colours for progress, background, ad markers
 * and label, the stroke and track sizes, and an optional overlay. All defaults are usable, so
 * callers override only what differs, often through copy().
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ProgressStyleConfiguration(
    val renderingStrategy: RenderingStrategy = RenderingStrategy.LINEAR,
    val progressColor: ShimmerValue = ShimmerValue.ColorValue(Color.Black),
    val backgroundColor: ShimmerValue = ShimmerValue.ColorValue(Color.Transparent),
    val inactiveAdColor: ShimmerValue = ShimmerValue.ColorValue(Color.Transparent),
    val activeAdColor: ShimmerValue = ShimmerValue.ColorValue(Color.Black),
    val labelColor: ShimmerValue = ShimmerValue.ColorValue(Color.White),
    val strokeThickness: Float? = null,
    val strokeCap: StrokeCap = StrokeCap.Round,
    val indicatorSize: Float? = null,
    val regularTrackHeight: Dp = 0.dp,
    val expandedTrackHeight: Dp = 0.dp,
    val sliderCornerRadius: Dp = 0.dp,
    val seekBarOverlayType: SeekBarOverlayType = SeekBarOverlayType.NONE
) {

    /** Supported rendering strategies */
    enum class RenderingStrategy {
        LINEAR,
        CIRCULAR,
        SEEK
    }

    /**
     * Selects what is drawn over the seek bar, either nothing or progress text. NONE is the
     * default.
     */
    enum class SeekBarOverlayType {
        NONE,
        PROGRESS_TEXT
    }

}
