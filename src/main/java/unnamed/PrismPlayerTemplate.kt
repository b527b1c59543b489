/*
 * Defines sample player view states and a composable that renders a video player as a stack of
 * layers inside one Box: surface, label, background slot, overlay, then control areas. PrismPlayer
 * collects the controller's view state and derives the surface config, descriptions and layout
 * choices from it. Taps and slot actions go back through controller.dispatch, and the surface is
 * handed to controller.attachSurface. A minimal view state draws only a center slot and the
 * leading controls. Otherwise top, center and bottom areas are laid out, and each control group is
 * placed by comparing the alignment fields in dimensions.
 */
package unnamed

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.keepScreenOn
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import kotlinx.collections.immutable.persistentMapOf

/**
 * Two short fixed strings for headline and body.
 */
val placeholderMetadata = TopMetadataModel(
    headline = "Title",
    body = "Tags"
)

/**
 * Long headline and body strings; previewState below reuses this model as its
 * "base.metadataControl" entry.
 */
val loremMetadata = TopMetadataModel(
    headline = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
    body = "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur"
)

/**
 * Image model flagged as cacheable, with a fixed URL.
 */
val sampleImage = ImageModel(
    isCacheable = true,
    url = "https://media.example/images/sample_16x9.jpg"
)

/**
 * A VOD stream in the PLAYING state with duration 237000 and autoplay already dismissed, plus five
 * control entries keyed by "base."-prefixed strings.
 */
val previewState = PlayerViewState(
    PlayerState(
        isVodStream = true,
        playbackState = PlaybackState.PLAYING,
        duration = 237000,
        hasUserDismissedAutoplay = true
    ),
    mapOf(
        "base.closedCaptionsControl" to ClosedCaptionsControlConfig(
            isVisible = true
        ),
        "base.muteControl" to MuteControlConfig(
            isVisible = true
        ),
        "base.metadataControl" to loremMetadata,
        "base.overflowControl" to OverflowControlConfig(),
        "base.navigationControl" to NavigationViewState()
    )
)

/**
 * Derived from previewState through updatePlayer, adding an ad state that has started, has a
 * learn-more URL and holds quartile entries 0 to true and 18 to false.
 */
val learnMoreState = previewState.updatePlayer(
    adState = AdState(
        hasStarted = true,
        learnMoreUrl = "https://learn.more/site",
        quartileVerificationReceived = persistentMapOf(
            0 to true,
            18 to false
        )
    )
)

/**
 * Renders the player for controller and forwards user input back to it. controlsEnabled reaches
 * only the bar slot, isSurfaceSecure reaches only the surface config, and onPositioned is attached
 * to the surface rather than the whole Box. activeState defaults to a remembered false state and,
 * like lifecycle, is used only by the lifecycle effect.
 */
@Composable
fun PrismPlayer(
    controller: PlayerController,
    modifier: Modifier = Modifier,
    controlsEnabled: Boolean = false,
    handleLifecycle: Boolean = true,
    isSurfaceSecure: Boolean = false,
    controls: PlayerControls = rememberPlayerControls {},
    onPositioned: ((LayoutCoordinates) -> Unit)? = null,
    dimensions: PlayerControlsDimensions = PlayerControlsDimensions(),
    activeState: MutableState<Boolean> = remember { mutableStateOf(false) },
    lifecycle: PlaybackLifecycle = PlaybackLifecycle(),
) {
    // One shared callback, so slots and control groups can send actions without holding the
    // controller.
    val onAction: (PlayerAction) -> Unit = { action -> controller.dispatch(action) }
    // When handleLifecycle is false, the caller must drive the lifecycle itself, and activeState
    // and lifecycle go unused here.
    if (handleLifecycle) {
        PlayerLifecycleEffect(controller, activeState, lifecycle)
    }
    // collectAsState makes the composable recompose on each new view state; .value reads the
    // current one.
    val viewState = controller.viewState.collectAsState().value
    // The description states what a tap will do next: with controls visible it announces hiding,
    // otherwise showing. It becomes the Box's stateDescription.
    val controlsDescription = if (viewState.player.isControlsVisible) {
        stringResource(R.string.video_player_container_tap_to_hide_controls)
    } else {
        stringResource(R.string.video_player_container_tap_to_show_controls)
    }
    // Children are drawn in call order, so later layers sit on top. Height fills the parent only
    // in fullscreen; otherwise it comes from the children, mainly the aspect-ratio-sized surface.
    Box(
        modifier = modifier
            .then(if (viewState.player.keepScreenOn) Modifier.keepScreenOn() else Modifier)
            // Tapping the player toggles the visibility of its controls.
            .clickable { controller.dispatch(ToggleControls) }
            .fillMaxWidth()
            .background(PrismTheme.colors.background)
            .then(if (viewState.player.isFullscreen) Modifier.fillMaxHeight() else Modifier)
            .semantics { stateDescription = controlsDescription }
    ) {
        // The config takes the target aspect ratio, while the surface's size below uses the
        // animated value.
        val surfaceConfig = PlayerSurfaceConfig(
            viewState.player.aspectRatio,
            viewState.player.isSurfaceVisible,
            isSurfaceSecure
        )
        // When the ratio changes, for example from 16/9 (about 1.78) to 4/3 (about 1.33),
        // intermediate values are produced so the surface resizes smoothly. Modifier.aspectRatio
        // rejects values of zero or less, so the player's aspectRatio must stay positive.
        val animatedAspectRatio = animateFloatAsState(
            viewState.player.aspectRatio,
            label = "Aspect Ratio Animation"
        ).value
        // The callback passes surfaceView, view and container straight to
        // controller.attachSurface. onGloballyPositioned is added only when a listener was given.
        PlayerSurface(
            { surfaceView: SurfaceView, view: View, container: ViewGroup ->
                controller.attachSurface(surfaceView, view, container)
            },
            Modifier
                .aspectRatio(animatedAspectRatio)
                .align(Alignment.Center)
                .then(if (onPositioned != null) Modifier.onGloballyPositioned(onPositioned) else Modifier),
            surfaceConfig
        )
        // The label sits at the top start with content padding, above the surface.
        if (viewState.player.isLabelVisible) {
            PlayerLabel(
                viewState.player.label,
                Modifier.align(Alignment.TopStart).padding(dimensions.contentPadding)
            )
        }
        // The optional background slot fills the Box and is drawn over the surface and label.
        controls.backgroundSlot?.let {
            it.Content(viewState, onAction, Modifier.matchParentSize().align(Alignment.Center))
        }
        // The overlay is always drawn and gets no action callback.
        controls.overlay(viewState, Modifier.matchParentSize())
        // The minimal layout skips the bar, seek bar, ad indicator, primary and secondary controls
        // and the center slot.
        if (viewState.isMinimal) {
            // Sized with the target, not the animated, aspect ratio, so during a ratio animation
            // it can briefly differ from the surface.
            controls.minimalCenterSlot?.let {
                it.Content(
                    viewState,
                    onAction,
                    Modifier.aspectRatio(viewState.player.aspectRatio).align(Alignment.Center)
                )
            }
            ControlGroup(
                viewState,
                controls.leadingControls,
                onAction,
                Modifier.align(Alignment.TopStart).padding(start = dimensions.leadingControlsStartPadding),
                Arrangement.Start
            )
        } else {
            // Display cutout padding is added only in fullscreen, keeping top controls clear of
            // the cutout there.
            val topRowModifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = dimensions.leadingControlsStartPadding)
                .fillMaxWidth()
            Row(
                modifier = if (viewState.player.isFullscreen) topRowModifier.displayCutoutPadding() else topRowModifier
            ) {
                ControlGroup(viewState, controls.leadingControls, onAction, Modifier, Arrangement.Start)
                // weight(1f) gives this inner row the width left between the leading and secondary
                // groups, shared by the bar and ad indicator.
                Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // The same bar slot is drawn again at the bottom with
                    // PlayerBarPosition.BOTTOM; the position argument tells each call which one it
                    // is.
                    controls.bar?.let {
                        it.Content(
                            PlayerBarPosition.TOP,
                            viewState,
                            viewState.player.isFullscreen,
                            controlsEnabled,
                            Modifier.padding(dimensions.contentPadding)
                        )
                    }
                    // The ad indicator reads controller.adProgress directly rather than the
                    // collected view state.
                    controls.adIndicator?.let {
                        it.Content(
                            viewState,
                            controller.adProgress,
                            onAction,
                            Modifier
                                .padding(
                                    start = dimensions.adIndicatorPadding,
                                    top = dimensions.adIndicatorPadding
                                )
                                .fillMaxWidth()
                        )
                    }
                }
                // Secondary controls go in the top row only for Alignment.Top and in the bottom
                // row only for Alignment.Bottom; any other alignment draws them nowhere.
                if (controls.secondaryControls.isNotEmpty() &&
                    dimensions.secondaryControlsAlignment == Alignment.Top
                ) {
                    ControlGroup(
                        viewState,
                        controls.secondaryControls,
                        onAction,
                        Modifier.padding(
                            top = dimensions.secondaryControlsTopPadding,
                            end = dimensions.secondaryControlsEndPadding
                        ),
                        dimensions.secondaryControlsArrangement
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                // paddingFromBaseline sets the distance from the slot's last text baseline to its
                // bottom edge, spacing it from the primary controls below.
                controls.centerSlot?.let {
                    it.Content(
                        viewState,
                        onAction,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .paddingFromBaseline(bottom = dimensions.centerBaselinePadding)
                    )
                }
                // Primary controls are centered only for CenterVertically and placed in the bottom
                // row only for Bottom; any other alignment omits them.
                if (controls.primaryControls.isNotEmpty() &&
                    dimensions.primaryControlsAlignment == Alignment.CenterVertically
                ) {
                    ControlGroup(
                        viewState,
                        controls.primaryControls,
                        onAction,
                        Modifier.fillMaxWidth(),
                        dimensions.primaryControlsArrangement
                    )
                }
            }
            // This row and the column below are both aligned to BottomCenter, so they share the
            // same bottom area and their paddings decide how they stack.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(dimensions.bottomRowPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (controls.primaryControls.isNotEmpty() &&
                    dimensions.primaryControlsAlignment == Alignment.Bottom
                ) {
                    ControlGroup(
                        viewState,
                        controls.primaryControls,
                        onAction,
                        Modifier,
                        dimensions.primaryControlsArrangement
                    )
                    // The spacer exists only with primary controls, separating them from the
                    // secondary group.
                    Spacer(Modifier.width(dimensions.primaryControlsSpacing))
                }
                if (controls.secondaryControls.isNotEmpty() &&
                    dimensions.secondaryControlsAlignment == Alignment.Bottom
                ) {
                    ControlGroup(
                        viewState,
                        controls.secondaryControls,
                        onAction,
                        Modifier.fillMaxWidth(),
                        dimensions.secondaryControlsArrangement
                    )
                }
            }
            // Bottom column: the bar and trailing slot in one row, with the seek bar under it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(
                        start = dimensions.bottomHorizontalPadding,
                        end = dimensions.bottomHorizontalPadding
                    )
            ) {
                Row {
                    controls.bar?.let {
                        it.Content(
                            PlayerBarPosition.BOTTOM,
                            viewState,
                            viewState.player.isFullscreen,
                            controlsEnabled,
                            Modifier.padding(dimensions.bottomBarPadding)
                        )
                    }
                    // The weighted spacer pushes the trailing slot to the far end of the row.
                    Spacer(Modifier.weight(1f))
                    controls.bottomTrailingSlot?.let {
                        it.Content(
                            viewState,
                            onAction,
                            Modifier.padding(bottom = dimensions.bottomTrailingPadding)
                        )
                    }
                }
                // Resolved here because stringResource is composable and cannot be called inside
                // the semantics lambda.
                val seekBarDescription = stringResource(R.string.seek_bar)
                // The seek bar reads controller.progress and is labelled for accessibility with
                // the resolved string.
                controls.seekBar?.let {
                    it.Content(
                        viewState,
                        controller.progress,
                        onAction,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .semantics { contentDescription = seekBarDescription }
                    )
                }
            }
        }
    }
}
