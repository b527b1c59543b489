/*
 * Binds an inline ambient video component into the Compose video player base class by reading
 * several flags straight off the InlineAmbientComponentDetail model and fixing the rest to
 * constants. Text and overlay drawing go to an inner detail binder. Overlay clicks resolve their
 * action through that binder before reaching the caller's handler. The player renders with
 * autoplay, muted and looping features, no controls, and is sized by the model's media ratio.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class AbcInlineAmbientVideoPlayerComposeBinder(
    playbackFactory: PlaybackFactory,
    onNavigate: Function1<ComponentAction?, Unit>,
    playbackSession: PlaybackSession,
    visibilityTracker: VisibilityTracker,
    playbackStatus: PlaybackStatus,
    observableState: ObservableState,
) : VideoComposePlayerComponentBinder<InlineAmbientComponentDetail>(
    playbackFactory, playbackSession, visibilityTracker, onNavigate,
    playbackStatus, null, observableState = observableState
) {
    /**
     * Built with the same onNavigate callback that the base class receives, so detail content and
     * the base class report navigation to one place.
     */
    private val detailBinder = AbcInlineAmbientComponentDetailBinder(onNavigate)

    override fun isAutoplayEnabled(model: InlineAmbientComponentDetail): Boolean {
        return model.isAutoPlayEnabled
    }

    override fun getPlayerKey(model: InlineAmbientComponentDetail): String? {
        return null
    }

    override fun isFullWidth(model: InlineAmbientComponentDetail): Boolean {
        return model.isFullWidth
    }

    override fun isLiveStream(model: InlineAmbientComponentDetail): Boolean {
        return model.isLiveStream
    }

    override fun shouldPreload(model: InlineAmbientComponentDetail): Boolean {
        return model.preload
    }

    /**
     * Returns true whatever the model holds, and isInlineMode below does the same.
     */
    override fun shouldForceShow(model: InlineAmbientComponentDetail): Boolean {
        return true
    }

    override fun isInlineMode(model: InlineAmbientComponentDetail): Boolean {
        return true
    }

    @Composable
    override fun RenderComponentData(
        feedLead: FeedLead, isOverlayVisible: Boolean,
        onNavigate: Function1<ComponentAction?, Unit>, onOverlayClick: Function1<ComponentAction?, Unit>,
    ) {
        detailBinder.renderDetail(feedLead, onNavigate, onOverlayClick)
    }

    @Composable
    override fun RenderMediaOverlay(
        feedLead: FeedLead, isOverlayVisible: Boolean,
        modifier: Modifier, onNavigate: Function1<ComponentAction?, Unit>,
        onOverlayClick: Function1<ComponentAction?, Unit>,
    ) {
        // The overlay shows only when the overlay flag is off and the tracker is inactive. For
        // example, false and inactive gives true, while an active tracker hides it.
        val showOverlay = !isOverlayVisible && !visibilityTracker.isActive()
        // The click lambda resolves the action when the click happens, not during composition, so
        // it uses the lead as it is at that moment.
        detailBinder.renderMediaOverlay(
            modifier, feedLead, showOverlay
        ) { onOverlayClick(getPlaybackState(feedLead)) }
    }

    /**
     * Passes the lead to the detail binder's resolveLink and returns its result unchanged.
     */
    fun getPlaybackState(feedLead: FeedLead): ComponentAction? {
        return detailBinder.resolveLink(feedLead)
    }

    @Composable
    override fun RenderVideoPlayer(
        playerSource: EventSink4, feedLead: FeedLead,
        modifier: Modifier,
    ) {
        // Fixed feature set for this component: it starts on its own, plays muted and loops.
        val components = PlayerFeatureSets.of(
            arrayOf(
                PlayerFeatures.autoplay(),
                PlayerFeatures.muted(),
                PlayerFeatures.looping()
            )
        )
        val ammModifier = Modifier.fillMaxWidth().wrapContentHeight()
        // The cast throws if the lead's detail is not an InlineAmbientComponentDetail. The ratio
        // comes from the extension property below, converted to a float.
        InlineVideoPlayer.render(
            playerSource,
            ammModifier,
            components,
            VideoScaling(ContentScale.FillHeight),
            AspectRatios.toFloat((feedLead.detail as InlineAmbientComponentDetail).videoPlayerAspectRatio),
            false
        )
    }

    /**
     * Uses the thumbnail URL as the content id. It is null when the content is not VideoContent,
     * the media is not a Video2, or the thumbnail is missing.
     */
    override fun getContentId(model: InlineAmbientComponentDetail): String? {
        val videoContent =
            model.content as? ComponentContent.VideoContent
        val video = videoContent?.media
        return if (video is Video2) {
            val thumbnail = video.thumbnail
            thumbnail?.resolveUrl()
        } else null
    }

    override fun showsControls(model: InlineAmbientComponentDetail): Boolean {
        return false
    }

    override fun isCompactLayout(model: InlineAmbientComponentDetail): Boolean {
        return true
    }

    override fun getPlayerState(model: InlineAmbientComponentDetail): RangeResult? {
        return null
    }

    override val InlineAmbientComponentDetail.videoPlayerAspectRatio: AspectRatio
        /**
         * Composable getter that returns the model's mediaRatio unchanged.
         */
        @Composable get() = mediaRatio

    override fun isLiveContent(model: InlineAmbientComponentDetail): Boolean {
        return false
    }

    override fun onBindComplete(view: EventSink4) {
        // Emits NoOpSingleton into the player's event sink once binding completes.
        view.emit(NoOpSingleton)
    }
}
