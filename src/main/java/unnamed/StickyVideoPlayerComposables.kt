/*
 * Builds a sticky video player row in Compose. The left side is a 16:9 player area that stacks the
 * player surface, loading indicator, thumbnail, error side controls, player controls and ad
 * controls. The right side is a weighted column holding the learn-more and error controls.
 * StickyVideoPlayer reads the latest view state from the event sink and sends user actions back
 * through it. It also keeps a remembered visibility flag that HandlePlayerSurfaceVisibility
 * updates by collecting the sink's event stream. The top-level values are sample states derived
 * from one buffering state, one of them showing an ad and one having failed with an error control.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.keepScreenOn
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

val sampleLongText =
    TopMetadataModel(
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
        "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat",
        "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur"
    )

val sampleThumbnail = ModifierContext(
    true,
    "https://images.example/thumbnail_16x9.jpg"
)

val loadingErrorState = ErrorStateModel(null, "Loading Error", "We’re having issues loading\nthis screen at the moment.", null, null, "Retry")

/**
 * A buffering player with four feature entries keyed by string, which the other sample states
 * start from.
 */
val initialPlayerState = PlayerViewState(
    player = PlayerState(
        playbackState = PlaybackState.BUFFERING,
    ),
    features = mapOf(
        "base.muteControl" to MuteControlConfig(false, true),
        "base.metadataControl" to sampleLongText,
        "base.navigationControl" to NavigationViewState(),
        "base.thumbnailControl" to sampleThumbnail,
    )
)

/**
 * Adds an ad state that is in an ad and has a learn-more URL and two ad break entries, keyed 0 and
 * 18.
 */
val playerStateWithLearnMore = initialPlayerState.updatePlayer(
    adState = AdState(
        inAd = true,
        learnMoreUrl = "https://learn.more/site",
        adBreaks = mapOf(0 to true, 18 to false)
    )
)

/**
 * Map plus returns a new map, so the initial state keeps its four features while this copy gains
 * the error entry before its playback state is set to FAILED.
 */
val failedPlayerState = initialPlayerState
    .copy(features = initialPlayerState.features + ("base.errorControl" to loadingErrorState))
    .updatePlayer(playbackState = PlaybackState.FAILED)

/**
 * composed lets each use site read the window size and orientation during composition. For
 * example, if pxToDp gives 400 for the window width, 400 * 0.5625 is 225, giving a 135 dp height
 * in portrait and 63 dp in landscape.
 */
fun Modifier.maxHeightBasedOnOrientation(): Modifier = composed {
    val isLandscape = isLandscape()
    val minWidthInPixels = pxToDp(LocalWindowInfo.current.containerSize.width) * 0.5625f
    val portraitHeight = minWidthInPixels.dp * 0.6f
    val landscapeHeight = minWidthInPixels.dp * 0.28f
    val boxHeight = if (isLandscape) landscapeHeight else portraitHeight
    this.height(boxHeight)
}

/**
 * Uses the same 0.6 and 0.28 factors as the height modifier, so a 16:9 box at this width in a
 * full-window-width row is exactly as tall as the row.
 */
fun Modifier.fillWidthBasedOnOrientation(): Modifier = composed {
    val isLandscape = isLandscape()
    val fraction = if (isLandscape) 0.28f else 0.6f
    this.fillMaxWidth(fraction)
}

@Composable
fun HandlePlayerSurfaceVisibility(eventSink: EventSink4, state: MutableState<Boolean>) {
    // Keyed on eventSink, so collection restarts for a new sink and is cancelled when this leaves
    // composition. collect suspends for as long as the event stream runs.
    LaunchedEffect(eventSink) {
        eventSink.events.collect(StickyPlayerVisibilityCollector(state))
    }
}

@Composable
fun StickyVideoPlayer(
    modifier: Modifier = Modifier,
    controls: StickyPlayerControls = defaultStickyPlayerControls {},
    eventSink: EventSink4,
    skin: StickyPlayerSkin = StickyPlayerSkin()
) {

    // Read here and used when choosing the arrangement for the error controls.
    val tablet = booleanResource(R.bool.tablet)
    // collectAsState makes the whole player recompose whenever the sink publishes a new view
    // state.
    val value = eventSink.state.collectAsState().value
    val onAction: (PlayerEvent) -> Unit = { eventSink.send(it) }
    val contentDescription = getControlsContentDescription(value)

    // Starts false, so the surface stays hidden until an Activate command arrives through the
    // collector.
    val showPlayerSurface = remember {
        mutableStateOf(false)
    }
    HandlePlayerSurfaceVisibility(eventSink, showPlayerSurface)

    Row(
        modifier = modifier
            .background(PlayerSkinThemeAccessor.stickyColorScheme.background)
            .fillMaxWidth()
            .maxHeightBasedOnOrientation()
            .clickable(enabled = false, onClick = { })
            .then(if(value.player.keepScreenOn) Modifier.keepScreenOn() else Modifier)
            .testTag("composeStickyPlayer"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Children are drawn in declaration order, so each later control sits on top of the
        // surface and of the earlier controls.
        Box(
            modifier = Modifier
                .semantics { stateDescription = contentDescription }
                .focusable(),
            contentAlignment = Alignment.TopStart
        ) {
            // When the flag is false the surface is removed from composition entirely, not just
            // hidden.
            if (showPlayerSurface.value) {
                // A tap on the surface sends PlayerEvent.Default through the sink.
                PlayerSurface(
                    bindPlayerViews = eventSink::bindPlayerViews,
                    modifier = Modifier
                        .clickable(onClick = {
                            eventSink.send(PlayerEvent.Default)
                        })
                        .fillWidthBasedOnOrientation()
                        .aspectRatio(16f / 9f)
                        .testTag("videoPlayer")
                        ,
                    skin = PlayerSurfaceConfiguration(
                        value.player.aspectRatio,
                        value.player.enableCrop,
                        false,
                        false
                    ),
                    false
                )
            }
            with(value) {
                if (player.isLoading) {
                    LoadingIndicator(loadingText = player.loadingText)
                }
                // The thumbnail row is shown only when there are thumbnail controls and no error
                // control, so it never appears over an error.
                if (controls.thumbnail.isNotEmpty() && !hasErrorControl) {
                    ControlsRow(
                        value,
                        controls.thumbnail,
                        onAction,
                        Modifier
                            .fillWidthBasedOnOrientation()
                            .aspectRatio(16f / 9f),
                        Arrangement.spacedBy(
                            skin.playerControlsArrangementSpace,
                            skin.playerControlsAlignment
                        )
                    )
                }
            }
            // This block and the one below test hasErrorControl in opposite ways, so the area
            // shows either the error side controls or the player and ad controls, never both.
            if (value.hasErrorControl) {
                controls.sideControls?.let {
                    it.b(
                        value,
                        onAction,
                        modifier = Modifier
                            .aspectRatio(16f / 9f)
                            .align(Alignment.Center)
                    )
                }
            }
            with(value) {
                if (!hasErrorControl) {
                    controls.playerControls?.a(
                        value,
                        eventSink.adProgress,
                        onAction,
                        Modifier.padding(
                            start = skin.startAdControlsPadding,
                            top = skin.topAdControlsPadding
                        )
                    )
                    // Pinned to the bottom-end corner of the player box, offset by the skin's
                    // learn-more paddings.
                    controls.adControls?.b(
                        value,
                        onAction,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                end = skin.learnMoreControlPaddingEnd,
                                bottom = skin.learnMoreControlPaddingBottom
                            )
                    )
                }
            }
        }
        // weight(1f) gives this column whatever width the player box leaves in the row.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This control gets an empty lambda in place of onAction, so no action from it reaches
            // the sink.
            controls.learnMoreControl?.b(value, {}, Modifier
                    .weight(1f, fill = true)
                    .padding(
                        start = skin.startMetadataPadding,
                        top = skin.topMetadataPadding,
                        end = skin.endMetadataPadding,
                        bottom = skin.bottomMetadataPadding
                    )
            )
            // An empty error control list skips the whole row.
            if (controls.errorControl.isNotEmpty()) {
                val padding = with(value) {
                    ScreenWidthModifiers
                        .applyScreenWidth(Modifier, applyMaxWidth = false)
                        .padding(
                            start = skin.startControlsPadding,
                            top = skin.topControlsPadding,
                            end = skin.endControlsPadding,
                            bottom = skin.bottomControlsPadding
                        )
                        .align(Alignment.CenterHorizontally)
                }
                // Landscape and tablet share one arrangement, and only a portrait phone uses the
                // other.
                val lambda = if (isLandscape() || tablet)
                            skin.sideControlsArrangementLandscapeOrTablet
                        else
                            skin.sideControlsArrangementPortrait
                ControlsRow(
                    value,
                    controls.errorControl,
                    onAction,
                    padding,
                    lambda
                )
            }
        }
    }
}

/**
 * When controls are visible the description gives the tap-to-hide hint, otherwise the tap-to-show
 * hint. The caller sets it as the player box's state description.
 */
@Composable
fun getControlsContentDescription(value: PlayerViewState): String {
    val contentDescription = stringResource(if (value.player.controlsVisible)
        ComposeR.string.video_player_container_tap_to_hide_controls else ComposeR.string.video_player_container_tap_to_show_controls)
    return contentDescription
}
