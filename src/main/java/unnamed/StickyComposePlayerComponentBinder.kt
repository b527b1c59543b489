/*
 * Binds a feed component to a sticky video player built on the compose player base class. It fixes
 * autoplay on and preload, force-show, inline and live off, and draws the player only while no
 * selection is stored, playback has not ended and the session is not ready. While a component is
 * bound, it subscribes to the PiP state subject, keeps the latest state and makes the session
 * visible when the state moves away from a trigger reason. A close event from the sink's event
 * flow marks the session closed and dispatches unbind, then deactivate.
 */
package unnamed

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class StickyComposePlayerComponentBinder(
    playbackFactory: PlaybackFactory,
    onNavigate: (Any?) -> Unit,
    playbackSession: PlaybackSession2,
    linkResolver: LinkResolver,
    playbackStatus: PlaybackStatus,
    observableState: ObservableState,
    playbackTarget: PlaybackTarget,
    eventLog: PlaybackEventLog,
    stateSubject: BehaviorSubject<PipModeChanged>,
    playerController: PlayerController,
    eventSubject: PublishSubject<Any>?,
    playbackOptions: PlaybackOptions,
    historyNavigator: HistoryNavigator,
) : VideoComposePlayerComponentBinder<VideoComponentDetail>(playbackFactory, playbackSession, linkResolver, onNavigate, playbackStatus, playbackTarget, playbackOptions, observableState, eventLog, stateSubject, playerController, eventSubject, historyNavigator), ComposeComponentBinder {

    /**
     * Last PiP state received from the subject, starting at NoPip; isNewStateActive compares
     * incoming states against it.
     */
    internal var playbackState: PipState2 = PipState2.ExitReason.NoPip

    /**
     * Set by onBindComplete from the store's selection; while true, shouldShowPlayer always
     * returns false.
     */
    internal var hasVideo: Boolean = false

    private fun onPlayerStateChanged(event: PipModeChanged) {
        // The check must run before playbackState is overwritten, because it compares the incoming
        // state against the previous one.
        if (isNewStateActive(event.pipState)) {
            playerSession.setVisible(true)
        }
        playbackState = event.pipState
    }

    @Composable
    override fun Bind(component: FeedLead) {
        val componentId = (component.detail as VideoComponentDetail).componentId
        // Keyed on componentId, so binding a different component disposes the old subscription
        // before subscribing again.
        DisposableEffect(componentId) {
            subscribeToPipState(this)
        }
        super.Bind(component)
    }

    override fun isAutoplayEnabled(detail: VideoComponentDetail): Boolean {
        return true
    }

    override fun getPlayerKey(detail: VideoComponentDetail): String? {
        return null
    }

    override fun shouldPreload(detail: VideoComponentDetail): Boolean {
        return false
    }

    override fun shouldForceShow(detail: VideoComponentDetail): Boolean {
        return false
    }

    override fun isInlineMode(detail: VideoComponentDetail): Boolean {
        return false
    }

    override fun isLiveContent(detail: VideoComponentDetail): Boolean {
        return false
    }

    override fun getPlaylistItems(detail: VideoComponentDetail): List<RangeResult> {
        return detail.getPlaylist()
    }

    /**
     * A null container gives a null state; otherwise the container is converted through
     * PairConverter.
     */
    override fun getPlayerState(detail: VideoComponentDetail): RangeResult? {
        val endInclusiveResult = detail.getContainer()
        return endInclusiveResult?.let { result ->
            PairConverter.toPair(result)
        }
    }

    override fun getContentId(detail: VideoComponentDetail): String? {
        // The id is the resolved thumbnail URL. It is null unless the content is VideoContent
        // whose identifiable is a Video2 with a thumbnail.
        val videoContent = detail.getContent() as? ComponentContent.VideoContent
        val video = videoContent?.getIdentifiable() as? Video2
        return video?.thumbnail?.resolveUrl()
    }

    override val VideoComponentDetail.videoPlayerAspectRatio: AspectRatio
        @Composable get() = AspectRatio.Preset.Default

    @Composable
    override fun RenderComponentData(component: FeedLead, active: Boolean, onEvent: (Any) -> Unit, onDismiss: (Any) -> Unit) { /* no-op */ }

    @Composable
    override fun RenderVideoPlayer(eventSink: EventSink4, component: FeedLead, modifier: Modifier) {
        val componentId = (component.detail as VideoComponentDetail).componentId
        // Tracks whether PiP is active; it is fed by ObservePipState and handed to
        // HandleLifecycle.
        val state = remember { mutableStateOf(false) }
        val subject = stateSubject
        if (subject != null) {
            ObservePipState(subject) { pipActive -> state.value = pipActive }
        }
        HandlePlayerEvents(componentId, eventSink)
        if (shouldShowPlayer(eventSink.store.playback.state)) {
            val historyNavigator = errorState
            // When lifecycle start runs and the session is already playing, the view is cleared
            // and the sticky player is released.
            HandleLifecycle(eventSink, state, historyNavigator, onStart = {
                if (playerSession.status.isPlaying()) {
                    dispatchViewCleared(eventSink)
                }
            })
            StickyVideoPlayerComposables.stickyVideoPlayer(ModifierUtils.applyScreenWidth(modifier, applyWidth = true).wrapContentHeight().testTag("composeStickyPlayer"), eventSink = eventSink)
        }
    }

    // Clears the player view when the event stream reports a close event.
    @Composable
    fun HandlePlayerEvents(componentId: String, eventSink: EventSink4) {
        // Keyed on componentId, so event collection restarts whenever the bound component changes.
        LaunchedEffect(componentId) {
            eventSink.events.collect { event ->
                if (event is PlayerCloseEvent) {
                    playerSession.setClosed(true)
                    // Replaces the session's close callback with a no-op before the view is
                    // cleared.
                    playerSession.setOnClose { }
                    dispatchViewCleared(eventSink)
                }
            }
        }
    }

    internal fun dispatchViewCleared(eventSink: EventSink4) {
        // The unbind command goes out first, then deactivation with the VIEW_CLEARED reason.
        eventSink.dispatch(PlayerCommand.PlayerUnbound)
        eventSink.dispatch(PlayerCommand.Deactivate(DeactivateReason.VIEW_CLEARED))
    }

    private fun subscribeToPipState(scope: DisposableEffectScope): DisposableEffectResult {
        // With no subject, the disposable is null and dispose does nothing.
        val disposable: Disposable? = stateSubject?.subscribe { onPlayerStateChanged(it) }
        return object : DisposableEffectResult {
            override fun dispose() {
                disposable?.dispose()
            }
        }
    }

    override fun onBindComplete(eventSink: EventSink4) {
        hasVideo = eventSink.store.selection != null
    }

    /**
     * True only when the state changes and the previous one is a trigger reason. For example, a
     * trigger-reason state followed by NoPip returns true, while NoPip followed by NoPip returns
     * false.
     */
    private fun isNewStateActive(newState: PipState2): Boolean = newState != playbackState && playbackState.isTriggerReason()

    private fun shouldShowPlayer(state: PlaybackState3): Boolean {
        // ENDED is checked by identity, and a ready session also hides the player.
        return !hasVideo && state !== PlaybackState3.ENDED && !playerSession.status.isReady()
    }
}
