/*
 * Draws a media seek bar with the elapsed time, a Slider over the fraction progress/max, and the
 * remaining time in one Row. While the user drags, the slider shows its own saved position instead
 * of the incoming progress. The first change reports setSeeking, later changes report
 * cancelSeeking, and release reports updatePlaybackPosition, each with the position scaled back by
 * max. The track thickens while dragged by animating between two heights that TrackHeight caches
 * in file-level variables, so TrackHeight must run before the Slider composes its track. Both time
 * labels reserve the width of the longest formatted time, measured in a subcomposition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed
import kotlinx.collections.immutable.ImmutableList

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
internal fun SeekBar(
    progress: Int,
    max: Int,
    setSeeking: (Int) -> Unit,
    updatePlaybackPosition: (Int) -> Unit,
    cancelSeeking: (Int) -> Unit,
    intervals: ImmutableList<Pair<Float, Boolean>>,
    seekBarSkin: SeekBarSkin,
    modifier: Modifier = Modifier
) {
    // Float division maps progress onto the slider's 0..1 range, so progress 30000 with max 120000
    // gives 0.25.
    val ratio: Float = progress.toFloat() / max
    // Integer division drops the remainder, so 61500 becomes 61 before the accessibility
    // description is built.
    val actualProgressMs = progress / 1000
    val maxDurationMs = max / 1000
    // Only the first ratio seeds this saved value; after that it changes only through
    // onValueChange.
    var currentPosition: Float by rememberSaveable { mutableStateOf(ratio) }
    val description = SeekBarUtilitiesKt.generateDescriptionForTime(actualProgressMs, maxDurationMs, currentComposer, 0)
    // True from the first value change of a gesture until onValueChangeFinished, and decides
    // whether the slider follows the user or the incoming ratio.
    var isMoveObserved: Boolean by rememberSaveable { mutableStateOf(false) }

    Row(
        modifier = modifier.padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Elapsed time on the left.
        ProgressText(progress, seekBarSkin.progressTextColor, seekBarSkin.progressTextStyle)

        val interactionSource = remember { MutableInteractionSource() }
        val isDragged by interactionSource.collectIsDraggedAsState()
        // The same colors object is passed to the custom thumb so both draw alike.
        val sliderColors = SliderDefaults.colors(thumbColor = seekBarSkin.sliderThumbColor)

        // Must run before the Slider, because its track lambda reads the cached heights.
        TrackHeight()
        Slider(
            value = if (isMoveObserved) currentPosition else ratio,
            onValueChange = {
                currentPosition = it
                if (!isMoveObserved) {
                    // The first change of a gesture reports the start with the position in max's
                    // units, so 0.25 of 120000 gives 30000.
                    setSeeking.invoke((max * currentPosition).toInt())
                    isMoveObserved = true
                } else {
                    // Later changes in the same gesture report each new position through
                    // cancelSeeking instead.
                    cancelSeeking.invoke((max * currentPosition).toInt())
                }
            },
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = {
                if (!isDragged) {
                    // The thumb is drawn only while not dragged, as a square sized from an integer
                    // resource read as dp.
                    val size = DpSize(
                        width = (Dp(integerResource(R.integer.track_thumb_size).toFloat())),
                        height = (Dp(integerResource(R.integer.track_thumb_size).toFloat()))
                    )
                    SliderDefaults.Thumb(
                        interactionSource = interactionSource,
                        colors = sliderColors,
                        enabled = true,
                        thumbSize = size
                    )
                }
            },
            track = { sliderPositions ->
                ExpandableTrack(
                    sliderPositions.value,
                    animateFloatAsState(
                        if (isDragged) {
                            // The elvis fallback only applies if TrackHeight has not yet filled
                            // the cache.
                            selectedTrackHeight ?: 0f
                        } else {
                            defaultTrackHeight ?: 0f
                        }
                    ).value,
                    intervals,
                    seekBarSkin.inactiveTrackColor,
                    seekBarSkin.activeTrackColor,
                    seekBarSkin.inactiveAdColor,
                    seekBarSkin.activeAdColor,
                    seekBarSkin.sliderCornerRadius.value
                )
            },
            modifier = Modifier
                .height(40.dp)
                .weight(1f)
                .semantics(mergeDescendants = false) {
                    // Screen readers get the time description instead of the raw 0..1 slider
                    // value.
                    stateDescription = description
                },
            enabled = true,
            onValueChangeFinished = {
                if (!isMoveObserved) return@Slider
                isMoveObserved = false
                updatePlaybackPosition.invoke((max * currentPosition).toInt())
            },
            valueRange = 0f..1f,
            steps = 0,
        )
        // Remaining time, end-aligned, so progress 30000 of 120000 shows 90000.
        ProgressText(max - progress, seekBarSkin.progressTextColor, seekBarSkin.progressTextStyle, textAlign = TextAlign.End)
    }
}

/**
 * File-level cache shared by every SeekBar. It stays null until the first TrackHeight call and is
 * never reset afterwards.
 */
private var defaultTrackHeight: Float? = null
private var selectedTrackHeight: Float? = null

// Reads the track heights from resources once and caches them for the track animation.
@Composable
private fun TrackHeight() {
    // Each resource is read only while its value is null, so later compositions skip the lookup.
    if (defaultTrackHeight == null) {
        defaultTrackHeight = integerResource(R.integer.track_height_default).toFloat()
    }
    if (selectedTrackHeight == null) {
        selectedTrackHeight = integerResource(R.integer.track_height_selected).toFloat()
    }
}

/**
 * Shows a time label whose minimum width is the width of Int.MAX_VALUE formatted the same way, so
 * the label does not resize as digits change and both labels get equal width.
 */
@Composable
private fun ProgressText(
    progress: Int,
    contentColor: Color,
    textStyle: TextStyle,
    textAlign: TextAlign = TextAlign.Start,
) {
    MeasureUnconstrainedViewWidth(
        viewToMeasure = { Text(text = TimeFormatter.format(millis = Int.MAX_VALUE, TimeFormat.NoTrailingZero)) },
        content = { maxWidth ->
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .widthIn(min = maxWidth),
                text = TimeFormatter.format(millis = progress, TimeFormat.NoTrailingZero),
                color = contentColor,
                style = textStyle,
                textAlign = textAlign
            )
        }
    )
}

// Measures viewToMeasure without constraints and hands its width to content.
@Composable
private fun MeasureUnconstrainedViewWidth(
    viewToMeasure: @Composable () -> Unit,
    content: @Composable (Dp) -> Unit,
) {
    // The measured view is never placed, so it only supplies a width and is not drawn.
    SubcomposeLayout { constraints ->
        val measuredWidth: Dp = subcompose(
            "viewToMeasure",
            viewToMeasure
        )[0].measure(Constraints()).width.toDp()

        // The content is measured under the parent's real constraints.
        val contentPlaceable = subcompose(
            "content",
        ) { content(measuredWidth) }[0]
            .measure(constraints)

        // The layout takes the content's size, and the content is placed at the origin.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}
