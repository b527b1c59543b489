/*
 * Renders progress-style controls in Compose: a draggable seek bar with an optional time label and
 * an animated track, a circular indicator and a linear indicator. Each reads progress from
 * control.source, using its flow when present (a millisecond value divided by max into a 0..1
 * fraction) and otherwise progress.fraction. The seek bar keeps its own drag state, so while
 * dragging it shows the drag fraction rather than live progress. It calls onSeekStart once,
 * onSeekChange on each move and onSeekEnd on release. Wrapper composables place each indicator
 * inside RenderViewContainer using the control's layoutConfig.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf

// Compose rendering for progress-style controls.
@Composable
fun RenderSeekBarView(
    modifier: Modifier = Modifier,
    control: ControlComponent,
    overlay: @Composable (SliderState, Boolean) -> Unit,
    thumbContent: @Composable (SliderState) -> Unit,
) {
    // These three remembered values hold one drag's state across recompositions: whether a drag is
    // active, the slider fraction, and that fraction converted to milliseconds.
    var isSeeking by remember { mutableStateOf(false) }
    var seekFraction by remember { mutableFloatStateOf(0f) }
    var seekPositionMs by remember { mutableIntStateOf(0) }
    val progressSource = control.source
    val flow = progressSource.flow
    // For example, a flow value of 30000 with max 120000 gives 0.25; a max of zero or below gives
    // 0f, which avoids dividing by zero.
    val liveProgress = if (flow != null) {
        flow.collectAsState().value.toInt().toFloat().let { progressMs ->
            if (progressSource.max > 0L) progressMs / progressSource.max.toFloat() else 0f
        }
    } else {
        progressSource.progress.fraction.toFloat()
    }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The time label appears only during a drag, and only for the PROGRESS_TEXT overlay type;
        // it shows the dragged position against max.
        if (isSeeking && control.config.seekBarOverlayType == ProgressStyleConfiguration.SeekBarOverlayType.PROGRESS_TEXT) {
            RenderTextView(seekPositionMs, progressSource.max.toInt(), control)
        }

        // While dragging, the slider follows seekFraction, so live progress updates cannot pull
        // the thumb away from the finger.
        val currentProgress = if (isSeeking) seekFraction else liveProgress
        val maxProgress = 1f

        // When max is zero or below, moves are ignored and no seek callbacks fire. Otherwise value
        // 0.5 with max 200000 gives seekPositionMs 100000. On release, the end position is
        // recomputed as seekFraction times max; a release with no prior move does nothing.
        Slider(
            value = currentProgress,
            onValueChange = { value ->
                val max = progressSource.max.toInt()
                if (max <= 0) return@Slider
                seekPositionMs = (value * max).toInt().coerceIn(0, max)
                if (!isSeeking) {
                    // Only the first move of a drag flips this flag, so onSeekStart fires once per
                    // drag and before the first onSeekChange.
                    isSeeking = true
                    control.onSeekStart(seekPositionMs)
                }
                seekFraction = value
                control.onSeekChange(seekPositionMs)
            },
            modifier = modifier,
            valueRange = 0f..maxProgress,
            steps = 0,
            onValueChangeFinished = {
                if (!isSeeking) return@Slider
                val position = (seekFraction * progressSource.max).toInt()
                isSeeking = false
                control.onSeekEnd(position)
            },
            thumb = { sliderState -> thumbContent(sliderState) },
            track = { sliderState -> overlay(sliderState, isSeeking) },
        )
    }
}

/**
 * Colours the thumb and active track with progressColor. The track height animates toward
 * expandedTrackHeight while seeking and back to regularTrackHeight afterward.
 */
@Composable
fun RenderSeekBarWithExpandableTrackIndicator(
    control: ControlComponent,
    modifier: Modifier = Modifier
) {
    RenderViewContainer(
        box = control.layoutConfig,
        modifier = modifier,
    ) {
        val config = control.config
        val colors = SliderDefaults.colors(
            thumbColor = config.progressColor.toColor(),
            activeTrackColor = config.progressColor.toColor(),
            inactiveTrackColor = config.backgroundColor.toColor(),
        )

        RenderSeekBarView(
            control = control,
            overlay = { sliderState, isSeeking ->
                val collapsedHeight = config.regularTrackHeight.value
                val expandedHeight = config.expandedTrackHeight.value
                val animatedTrackHeight by animateFloatAsState(
                    targetValue = if (isSeeking) expandedHeight else collapsedHeight,
                    label = "TrackHeightAnimation"
                )

                RenderExpandableTrack(sliderState, animatedTrackHeight, colors, config)
            },
            thumbContent = SliderSpecs.seekBarThumb
        )
    }
}

/**
 * Formats both millisecond values with the NoTrailingZero format and joins them as "position /
 * duration". The test tag lets UI tests find the label.
 */
@Composable
fun RenderTextView(
    position: Int,
    duration: Int,
    control: ControlComponent
) {
    val positionStr = TimeFormatter.format(position, TimeFormat.NoTrailingZero)
    val durationStr = TimeFormatter.format(duration, TimeFormat.NoTrailingZero)
    val timeText = "$positionStr / $durationStr"
    val color = control.config.labelColor.toColor()
    Text(
        text = timeText,
        modifier = Modifier.testTag("seekBarTimeLabel"),
        color = color,
    )
}

@Composable
fun RenderCircularProgressIndicator(
    control: ControlComponent,
    modifier: Modifier = Modifier,
) {
    val config = control.config
    RenderViewContainer(
        box = control.layoutConfig,
        modifier = modifier,
    ) {
        // The size modifier is applied only when indicatorSize is set. A missing strokeThickness
        // gives a 0.dp stroke.
        CircularProgressIndicator(
            modifier = Modifier.ifNotNull(
                config.indicatorSize
            ) { size ->
                this.size(size.dp)
            }.applyAccessibilityConfiguration(control.accessibility),
            color = config.progressColor.toColor(),
            strokeWidth = config.strokeThickness?.dp ?: 0.dp,
            trackColor = config.backgroundColor.toColor(),
        )
    }
}

/**
 * The collapsedHeight parameter is passed straight through as the track height; the seek bar
 * supplies its animated height here. The tick list passed to ExpandableTrack is empty.
 */
@Composable
fun RenderExpandableTrack(
    sliderState: SliderState,
    collapsedHeight: Float,
    sliderColors: SliderColors,
    config: ProgressStyleConfiguration,
) {
    val sliderValue = sliderState.value
    val inactiveTrackColor = sliderColors.inactiveTrackColor
    val activeTrackColor = sliderColors.activeTrackColor
    val adBreaks = persistentListOf<Pair<Float, Boolean>>()
    val inactiveAdColor = config.inactiveAdColor.toColor()
    val activeAdColor = config.activeAdColor.toColor()
    val sliderCornerRadius = config.sliderCornerRadius.value
    ExpandableTrack(
        progress = sliderValue,
        height = collapsedHeight,
        ticks = adBreaks,
        backgroundColor = inactiveTrackColor,
        progressColor = activeTrackColor,
        tickOnColor = activeAdColor,
        tickOffColor = inactiveAdColor,
        cornerRadius = sliderCornerRadius
    )
}

/**
 * Places the linear indicator inside the control's container box.
 */
@Composable
fun RenderProgressIndicator(
    control: ControlComponent,
    modifier: Modifier = Modifier,
) {
    RenderViewContainer(
        box = control.layoutConfig,
        modifier = modifier,
    ) {
        RenderProgressView(control)
    }
}

@Composable
fun RenderProgressView(control: ControlComponent) {
    val config = control.config
    val progressSource = control.source
    // Uses the same conversion as the seek bar: flow milliseconds over max, 0f when max is not
    // positive, and progress.fraction when there is no flow.
    val floatValue = progressSource.flow
        ?.collectAsState()
        ?.value
        ?.toInt()
        ?.toFloat()
        ?.let { progressMs ->
            if (progressSource.max > 0L) {
                progressMs / progressSource.max.toFloat()
            } else {
                0f
            }
        }
        ?: progressSource.progress.fraction.toFloat()

    // Height is set from strokeThickness only when one is configured; otherwise the indicator
    // keeps its default height.
    val modifier = Modifier.ifNotNull(
        config.strokeThickness
    ) { thickness ->
        height(thickness.dp)
    }

    // A zero gapSize and an empty drawStopIndicator lambda draw the track with no gap between its
    // filled and unfilled parts and with no stop mark.
    LinearProgressIndicator(
        progress = { floatValue },
        modifier = modifier,
        color = config.progressColor.toColor(),
        trackColor = config.backgroundColor.toColor(),
        strokeCap = config.strokeCap,
        gapSize = 0.dp,
        drawStopIndicator = { }
    )
}
