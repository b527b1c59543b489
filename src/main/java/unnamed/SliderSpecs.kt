/*
 * Holds the seek bar's thumb as a composable lambda that ignores the slider state it is given and
 * draws Material's default thumb.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The seek bar's slider parts; written from `RenderSeekBarWithExpandableTrackIndicator`. */
@OptIn(ExperimentalMaterial3Api::class)
object SliderSpecs {
    /**
     * The interaction source is remembered, so each thumb keeps one instance across
     * recompositions.
     */
    val seekBarThumb: @Composable (SliderState) -> Unit = { _ ->
        SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
    }
}
