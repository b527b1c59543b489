/*
 * Shows a video player surface for a media configuration and drives playback by posting commands
 * to an event sink. RenderVideo checks the sink and the video id, then builds a playback config.
 * It waits until its container has a non-zero laid-out size before dispatchVideoEvent posts the
 * load command. It also enforces any preview duration limit and builds the surface configuration
 * from the sink's state. HandleSideEffects logs player errors from the sink's event stream, and
 * sizeVideoModifier sizes the surface by fill height for live content and by width and ratio
 * otherwise.
 */
@file:JvmName("RenderVideoKt")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.keepScreenOn
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.first

@Composable
fun RenderVideo(
    modifier: Modifier = Modifier,
    configuration: MediaPlaybackConfiguration,
    eventSink: EventSink4,
    isAdCard: Boolean = false,
) {
    // When the sink equals NoOpPlayerViewModel, nothing is composed at all, not even an empty
    // container.
    if (eventSink == NoOpPlayerViewModel) {
        Logging.logger.warn("RenderVideo called with NoOpPlayerViewModel; provide a real PlayerViewModel.")
        return
    }

    val content = configuration.content.video
    val videoContent = content as? MediaContent
    // The id is recomputed only when the content object changes; null content or content that is
    // not MediaContent yields an empty string, which stops rendering below.
    val videoId = remember(content) {
        videoContent?.let { MetadataUtils.asString(it.metadata) }.orEmpty()
    }
    if (videoId.isEmpty()) {
        Logging.logger.warn("Video ID is missing, cannot load video content.")
        return
    }

    // Everything remembered or launched inside this block is tied to the pair, so a new sink or
    // video id discards the old surface size and effects and triggers a fresh load.
    key(eventSink, videoId) {
        val playbackAttributes = configuration.playbackAttributes
        val playbackConfig = remember(playbackAttributes, videoId) {
            PlaybackConfig.create(playbackAttributes, videoId)
        }
        // True when any playback attribute is KeepScreenOn; an empty attribute list gives false.
        val isKeepScreenOn = remember(playbackAttributes) {
            playbackAttributes.attributes.any { it is KeepScreenState.KeepScreenOn }
        }
        val explicitAspectRatio = videoContent?.aspectRatio

        // A null ratio sends nothing. Any ratio that is not a Ratio is sent as Ratio.Default.
        LaunchedEffect(explicitAspectRatio) {
            videoContent?.aspectRatio?.let {
                val aspectRatio = it as? AspectRatio.Ratio ?: AspectRatio.Ratio.Default
                eventSink.setAspectRatioMaxLimit(AspectRatioMaxLimit(aspectRatio.width, aspectRatio.height))
            }
        }
        // Only an explicit false from the composition local counts as disabled; null or true
        // leaves loading enabled.
        val isAnimationDisabled = AnimationCompositionLocals.getLocalAnimationEnabled().current == false
        val surfaceSize = remember(videoId) { mutableStateOf(IntSize.Zero) }

        // While animation is disabled no load command is posted, so the player stays unloaded
        // until the local changes and this effect restarts.
        LaunchedEffect(videoId, isAnimationDisabled) {
            if (!isAnimationDisabled) {
                // Load only once the surface has been laid out with a non-zero size
                snapshotFlow { surfaceSize.value }
                    .first { size -> size.width > 0 && size.height > 0 }
                // autoPlay true maps to AUTOSTART; any other value starts the content as MANUAL.
                dispatchVideoEvent(
                    eventSink,
                    if (playbackConfig.videoPlayerConfig.autoPlay) StartType.AUTOSTART else StartType.MANUAL,
                    playbackConfig.videoPlayerConfig,
                    playbackAttributes.playerLocation,
                    playbackAttributes.recommendationId
                )
            }
        }
        val isExpanded = remember { mutableStateOf(false) }
        // The local isExpanded state is used only when LocalExpandedContent provides no state.
        BackHandlerOnDetails(eventSink, LocalExpandedContent.current ?: isExpanded, null)
        if (playbackConfig.isPlaybackPreview && playbackConfig.previewDurationLimitMs != null) {
            val currentPosition = eventSink.progress.collectAsState()
            LaunchedEffect(videoId, playbackConfig.previewDurationLimitMs, playbackConfig.shouldLoop) {
                var hasSentTrackingOnImpression = false
                snapshotFlow { currentPosition.value }
                    .collect { position ->
                        if (position >= playbackConfig.previewDurationLimitMs!! && !hasSentTrackingOnImpression) {
                            hasSentTrackingOnImpression = true
                            if (playbackConfig.shouldLoop) {
                                eventSink.postEvent(SeekCommand.SeekTo(0))
                                hasSentTrackingOnImpression = false
                            } else {
                                eventSink.postEvent(PauseCommand)
                            }
                        } else if (position < playbackConfig.previewDurationLimitMs!!) {
                            hasSentTrackingOnImpression = false
                        }
                    }
            }
        }
        val playerViewState = eventSink.state.collectAsState()
        // Wrapping each field in derivedStateOf means readers recompose only when that field
        // changes, not on every state emission.
        val isPlaying by remember {
            derivedStateOf { playerViewState.value.hasErrorControl() }
        }
        val aspectRatio by remember {
            derivedStateOf { playerViewState.value.player.aspectRatio }
        }
        val isLive by remember {
            derivedStateOf { playerViewState.value.player.isLive }
        }
        val playerSurfaceConfiguration =
            remember(
                aspectRatio,
                isLive,
                isAdCard
            ) {
                PlayerSurfaceConfiguration(
                    aspectRatio = aspectRatio,
                    enableCrop = isLive,
                )
            }
        // The screen is kept on only while the flag is set and the player reports playing.
        val contentModifier = if (isKeepScreenOn && playerViewState.value.player.playing) {
            modifier.keepScreenOn()
        } else {
            modifier
        }.onGloballyPositioned { coordinates ->
            val newSize = coordinates.size
            // Writing only on a real change avoids extra state writes, and the first non-zero size
            // here releases the waiting load effect.
            if (newSize != surfaceSize.value) {
                surfaceSize.value = newSize
            }
        }
        RenderViewContainer(
            box = configuration.rootView,
            modifier = contentModifier,
            content = {
                val childBoxScope = this
                val surfaceModifier = remember(aspectRatio, isLive) {
                    // The surface modifier is rebuilt only when the ratio or live flag changes,
                    // and it is centred in the container's box scope.
                    with(childBoxScope) {
                        Modifier.sizeVideoModifier(aspectRatio, isLive)
                            .align(Alignment.Center)
                    }.testTag("PLAYER_SURFACE")
                }
                if (!isPlaying) {
                    // The sink's bindPlayer is passed as the callback that attaches a player to
                    // the surface.
                    PlayerSurfaceKt.PlayerSurfaceImpl(
                        eventSink::bindPlayer,
                        surfaceModifier,
                        playerSurfaceConfiguration,
                        true, currentComposer, 0, 0
                    )
                } else {
                    // While hasErrorControl() reports true, an empty full-size Spacer takes the
                    // surface's place.
                    Spacer(
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        )
        // Called inside the key block, so error collection restarts for each sink and video id.
        HandleSideEffects(eventSink = eventSink)
    }
}

@Composable
private fun HandleSideEffects(eventSink: EventSink4) {
    LaunchedEffect(eventSink) {
        // Only PlayerError events are logged; every other event is ignored.
        eventSink.events.collect { event ->
            if (event is PlayerCommand.PlayerError) {
                Logging.logger.warn("PlayerError: ${event.mediaException}")
            }
        }
    }
}

private fun dispatchVideoEvent(
    eventSink: EventSink4,
    startType: StartType,
    config: ComposeVideoPlayerConfig,
    playerLocation: String,
    recommendationId: String?,
) {
    // A null videoId posts nothing, not even the Loop command.
    config.videoId?.let { videoId ->
        if (config.videoPlayerParams.loop) {
            // Loop is posted before LoadContent whenever the params ask for looping.
            eventSink.postEvent(PlayerCommand.Loop)
        }
        val params = config.videoPlayerParams.copy(startType = startType)
        val a11yData = params.toPlayerA11yData()
        // A null containerId is stored as an empty string, so the key is always present in the
        // map.
        a11yData["containerId"] = config.videoPlayerParams.containerId.orEmpty()
        eventSink.postEvent(
            PlayerCommand.LoadContent(
                playerId = config.playerId,
                videoId = videoId,
                videoType = "VIDEO",
                videoParams = a11yData,
                startType = params.startType,
                playerLocation = playerLocation,
                recommendationId = recommendationId
            )
        )
    }
}

/**
 * The when covers all three types, and both manual and visibility-based playback start manually.
 */
fun PlaybackOption.toPlayMode(): StartType =
    when (type) {
        PlaybackOption.PlaybackType.AUTO_PLAY -> StartType.AUTOSTART
        PlaybackOption.PlaybackType.MANUAL_PLAY,
        PlaybackOption.PlaybackType.VISIBILITY_BASED -> StartType.MANUAL
    }

/**
 * Live content fills the available height and ignores the ratio; otherwise a ratio of 16/9 on a
 * 360 px width gives a height of about 202 px.
 */
private fun Modifier.sizeVideoModifier(
    aspectRatio: Float,
    isLive: Boolean,
) = if (isLive) {
    fillMaxHeight()
} else {
    fillMaxWidth()
        .aspectRatio(aspectRatio)
}
