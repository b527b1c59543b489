/*
 * Adapts the video player binder to enhanced stacked card items. Most hooks are fixed: no forced
 * show, no player key or state, not inline, full width and no preload. Autoplay, live status and
 * content ID come from the item. Drawing is delegated to an EnhancedStackedComponentBinder2 that
 * shares this binder's callback. The player surface draws a StackedPrismPlayer at the card style's
 * aspect ratio. For each video player event, it rebuilds a component action from the feed lead and
 * passes it to the callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filterIsInstance

open class VideoComposeEnhancedStackedComponentBinder(
    playbackFactory: PlaybackFactory,
    playbackSession: PlaybackSession2,
    card: CardContext,
    private val callback: (ComponentAction) -> Unit,
    playbackStatus: PlaybackStatus?,
    playbackTarget: PlaybackTarget?,
    playbackOptions: PlaybackOptions,
    observableState: ObservableState,
) : VideoComposePlayerComponentBinder(
    playbackFactory,
    playbackSession,
    card,
    callback,
    playbackStatus,
    playbackTarget,
    playbackOptions,
    observableState,
) {

    /**
     * Created with the same callback given to the superclass, so actions from either path reach
     * one handler.
     */
    private val renderer = EnhancedStackedComponentBinder2(callback = callback)

    override fun shouldForceShow(detail: AdaptiveCardModel.GroupItem.Enhanced): Boolean = false

    override fun getPlayerKey(detail: AdaptiveCardModel.GroupItem.Enhanced): String? {
        return null
    }

    override val AdaptiveCardModel.GroupItem.Enhanced.isAutoplayEnabled: Boolean
        get() = isAutoPlay

    override fun getPlayerState(detail: AdaptiveCardModel.GroupItem.Enhanced): RangeResult? = null

    /**
     * Open so subclasses can change the action that is sent on every player event.
     */
    open fun buildRenderData(feedLead: FeedLead): ComponentAction {
        return renderer.buildCardEvent(feedLead)
    }

    @Composable
    override fun renderComponentData(
        feedLead: FeedLead,
        isFullscreen: Boolean,
        onCardSelected: (RowAction) -> Unit,
        onCardTapped: (ComponentAction) -> Unit
    ) = with(renderer) {
        // Passes the inverse of isFullscreen, so a fullscreen call sends false.
        renderEnhancedStackedComponent(feedLead, !isFullscreen, onCardSelected, onCardTapped)
    }

    /**
     * Null when the item has no video.
     */
    override fun getContentId(detail: AdaptiveCardModel.GroupItem.Enhanced): String? = detail.video?.contentId

    override fun isInlineMode(detail: AdaptiveCardModel.GroupItem.Enhanced): Boolean = false


    override fun isLiveContent(detail: AdaptiveCardModel.GroupItem.Enhanced): Boolean = detail.isLive

    override fun isFullWidth(detail: AdaptiveCardModel.GroupItem.Enhanced): Boolean {
        return true
    }

    override fun shouldPreload(detail: AdaptiveCardModel.GroupItem.Enhanced): Boolean {
        return false
    }

    @Composable
    override fun renderPlayerSurface(eventSink: EventSink4, feedLead: FeedLead, modifier: Modifier) {
        // Unchecked cast: a feed lead whose detail is not Enhanced throws ClassCastException here.
        val aspectRatio = (feedLead.detail as AdaptiveCardModel.GroupItem.Enhanced).videoPlayerAspectRatio.withFlag()
        StackedPrismPlayer(eventSink, aspectRatio, modifier)
        // Rebuild the component action on every player event and pass it to the callback
        LaunchedEffect(eventSink) {
            // Keyed on eventSink, so collection restarts when the sink instance changes and stops
            // when this leaves composition.
            eventSink.events()
                .filterIsInstance<VideoPlayerEvent>()
                .collect {
                    val state = callback
                    // Goes through the open buildRenderData, so overrides apply to every event.
                    state(buildRenderData(feedLead))
                }
        }
    }

    override val AdaptiveCardModel.GroupItem.Enhanced.videoPlayerAspectRatio: AspectRatio
        /**
         * The getter is composable, so it can only be read during composition, as
         * renderPlayerSurface does.
         */
        @Composable get() = cardStyle.aspectRatio()
}
