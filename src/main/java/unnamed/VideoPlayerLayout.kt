/*
 * Draws a video player and its controls in a centered, full-size Box. With a playback session,
 * render goes through the focus-managed path. That path observes the session's state for the
 * player id, reruns playbackStateEffect on each state change and enables animations only after
 * playback ends. It also reports visibility so playback activates or deactivates. Without a
 * session, content and controls are drawn directly. Subclasses choose where the controls sit
 * through createAlignment.
 */
package unnamed

import android.graphics.PointF
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.rxjava2.subscribeAsState

abstract class VideoPlayerLayout(
    val player: PlaybackSession2?,
    factory: VideoControlsFactory
) : BaseVideoPlayerRenderer(factory) {

    @Composable
    override fun render(
        modifier: Modifier,
        eventSink: EventSink4,
        feedLead: FeedLead,
        params: VideoPlayerParams,
        onAction: (Any) -> Unit,
        playerContent: @Composable () -> Unit,
    ) {
        // The lock state comes from the composition local and feeds into the config, so it can
        // affect the player id, autoplay and params used below.
        val isLocked = VideoPlayerLocals.getLocalIsLocked().current
        val config = VideoPlayerConfigs.create(feedLead, params, isLocked)
        val playerId = config.getPlayerId()
        val isAutoPlay = config.isAutoPlay()
        // Recreated only when the config values or the player change
        val onVisibleFrameChanged: (VisibilityChange) -> Unit = remember(
            playerId,
            isAutoPlay,
            player,
            config.getParams(),
            config.getContentId()
        ) {
            { visibilityChange: VisibilityChange ->
                reportPlayback(this, config, visibilityChange)
            }
        }
        // Only a non-null session gets playback observation and visibility reporting.
        if (player != null) {
            renderWithFocusManager(
                modifier,
                eventSink,
                feedLead,
                config,
                onAction,
                onVisibleFrameChanged,
                playerContent
            )
        } else {
            renderWithoutFocusManager(modifier, eventSink, feedLead, onAction, playerContent)
        }
    }

    @Composable
    fun renderWithFocusManager(
        modifier: Modifier,
        eventSink: EventSink4,
        feedLead: FeedLead,
        config: ComposeVideoPlayerConfig,
        onAction: (Any) -> Unit,
        onVisibilityChanged: (VisibilityChange) -> Unit,
        playerContent: @Composable () -> Unit,
    ) {
        // render already checks for null, but this method is public, so it guards again and draws
        // nothing without a session.
        val session = player ?: return
        // Before the first emission, the state reads as Loaded for this id. On the first
        // composition the effect therefore sets deactivated to true and sends one Deactivate.
        val playbackState: State<PlaybackState> = session.observePlaybackState(config.getPlayerId())
            .subscribeAsState(initial = PlaybackState.Loaded(config.getPlayerId()))
        // The flag is remembered per player id, so switching to another id starts again from
        // false.
        val deactivated = remember(config.getPlayerId()) { mutableStateOf(false) }
        // Keying on the current state value cancels the running effect and restarts it whenever
        // the state changes, for example Loaded to Ended.
        LaunchedEffect(
            key1 = readPlaybackState(playbackState),
            block = {
                playbackStateEffect(eventSink, playbackState, deactivated)
            })

        val isEnded = readPlaybackState(playbackState) is PlaybackState.Ended
        // The visibility callback is wrapped into the full-size modifier, and that modifier
        // becomes the Box's modifier.
        val drawControls = VisibilityPercentageChanges.visibilityPercentageChanges(
            modifier.fillMaxSize(),
            onVisibilityChanged
        )
        Box(
            modifier = drawControls,
            contentAlignment = Alignment.Center,
            content = {
                CompositionLocalProvider(
                    AnimationCompositionLocals.getLocalAnimationEnabled()
                        provides isEnded,
                    content = {
                        renderFocusContent(playerContent, this@VideoPlayerLayout, this, eventSink, feedLead, onAction)
                    }
                )
            }
        )
        // This runs on every composition of this path and is keyed only by the session and player
        // id passed in.
        LifecycleEffects.observeFocusLifecycle(session, config.getPlayerId())
    }

    @Composable
    fun renderWithoutFocusManager(
        modifier: Modifier,
        eventSink: EventSink4,
        feedLead: FeedLead,
        onAction: (Any) -> Unit,
        playerContent: @Composable () -> Unit,
    ) {
        // This path has no playback-state effect and no visibility reporting, so nothing here
        // activates or deactivates playback.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            content = {
                playerContent()
                renderControls(
                    Modifier.align(createAlignment()),
                    eventSink,
                    feedLead,
                    onAction
                )
            }
        )
    }

    @Composable
    abstract fun createAlignment(): Alignment

    // Unpacks the two floats stored in the high and low 32 bits
    fun toPointF(packed: Long): PointF {
        // The high word holds x. For example, if the high bits are those of 1.0f and the low bits
        // those of 2.0f, the result is PointF(1.0, 2.0).
        val upper = (packed shr 32).toInt()
        // Converting to Int keeps only the low 32 bits, which hold y.
        val lower = packed.toInt()
        return PointF(Float.fromBits(upper), Float.fromBits(lower))
    }

    companion object {

        /**
         * These helpers let the effect and the remembered lambda read and write state without
         * holding the layout instance.
         */
        fun readPlaybackState(state: State<PlaybackState>): PlaybackState {
            return state.value
        }

        fun readFlag(state: MutableState<Boolean>): Boolean = state.value

        fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @Composable
        fun renderFocusContent(
            playerContent: @Composable () -> Unit,
            layout: VideoPlayerLayout,
            scope: BoxScope,
            eventSink: EventSink4,
            feedLead: FeedLead,
            onAction: (Any) -> Unit
        ) {
            playerContent()
            // align needs the BoxScope receiver, so the modifier is built inside the scope passed
            // from the Box.
            val modifier = with(scope) { Modifier.align(layout.createAlignment()) }
            layout.renderControls(modifier, eventSink, feedLead, onAction)
        }

        fun reportPlayback(
            layout: VideoPlayerLayout,
            config: ComposeVideoPlayerConfig,
            visibilityChange: VisibilityChange
        ) {
            // With no session there is nothing to activate or deactivate.
            if (layout.player == null) return
            // The threshold is inclusive. With autoplay on, 50.0 activates and 49.9 deactivates,
            // and with autoplay off every change deactivates.
            if (config.isAutoPlay() && visibilityChange.visiblePercent() >= 50.0f) {
                // The packed offset is unpacked into the point passed along with the activation.
                PlaybackActivation.activate(layout.player, config, layout.toPointF(visibilityChange.packedOffset()))
            } else {
                layout.player.deactivate(config.getPlayerId())
            }
        }
    }
}
