/*
 * Binds a lead video feed component to a Compose video player by overriding the hooks of
 * VideoComposePlayerComponentBinder. The composable overrides draw the media overlay, the player
 * surface and the detail. Click actions and detail content come from one
 * AbcLeadImmersiveVideoBinder built with the event sink. The plain overrides set fixed playback
 * answers: inline mode, no preload, no controls, forced show, and no player key or state. Width,
 * live-stream and autoplay flags are read from the data. The aspect ratio comes from the
 * composable videoPlayerAspectRatio getter, which depends on orientation and a tablet resource.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource

class AbcLeadImmersiveComposePlayerComponentBinder(config: PlaybackFactory, eventSink: (ComponentAction) -> Unit, playbackStatus: PlaybackStatus, componentLifecycle: ComponentLifecycle, lifecycleSession: PlaybackSession2, componentSession: ObservableState) : VideoComposePlayerComponentBinder<VideoComponentData>(config, playbackStatus, componentLifecycle, eventSink, lifecycleSession, null, observableState = componentSession) {
    private val videoBinder = AbcLeadImmersiveVideoBinder(eventSink)

    @Composable
    override fun RenderMediaOverlay(data: FeedLead<VideoComponentData>, autoRevealControls: Boolean, modifier: Modifier, onMediaClick: (ComponentAction) -> Unit, onMediaLongClick: (ComponentAction?) -> Unit) {
        // Nothing is drawn when the detail has no media item.
        val mediaItem = data.detail.media ?: return
        val mediaModifier = modifier.aspectRatio(aspectRatioOf(data.detail.videoPlayerAspectRatio, AspectRatio.Preset.Baseline))
        // The caller's flag is inverted, so controls auto-reveal only when that flag is false and
        // visibilityTracker reports the component as not visible. A click reaches onMediaClick
        // only when resolveMediaState gives an action, while a long click forwards even a null
        // action.
        MediaOverlay(mediaItem, mediaModifier, useWideAspectRatio = false, autoRevealControls = !autoRevealControls && !visibilityTracker.isVisible, onMediaClick = { resolveMediaState(data)?.let { onMediaClick(it) } }, onMediaLongClick = { onMediaLongClick(resolveMediaState(data)) })
    }

    @Composable
    override fun RenderVideoPlayer(player: VideoPlayer, data: FeedLead<VideoComponentData>, modifier: Modifier) {
        val playerControls = playerControlsOf(PlayerControls.primary(), PlayerControls.secondary(), PlayerControls.tertiary())
        val aspectRatio = data.detail.videoPlayerAspectRatio.toRatio()
        // FillHeight scales the video to the surface height, and the gradient is derived from the
        // theme and the media focal point.
        PlayerSurface(player, modifier, playerControls, ContentScaleMode(ContentScale.FillHeight), aspectRatio, gradientValues = mediaGradientValues(data))
    }

    @Composable
    override fun RenderComponentData(data: FeedLead<VideoComponentData>, overlayBorderColor: Boolean, containerModifier: (ComponentAction) -> Unit, stickyHeaderHorizontalContentPadding: (ComponentAction?) -> Unit) {
        // enqueueComponentAction is an empty lambda, so only actions sent through
        // onComponentAction reach the caller, via the parameter named
        // stickyHeaderHorizontalContentPadding.
        videoBinder.RenderAbcLeadImmersiveVideoComponentDetail(unpackedData = data, enqueueComponentAction = {}, onComponentAction = stickyHeaderHorizontalContentPadding)
    }

    override fun resolveMediaState(data: FeedLead<VideoComponentData>): ComponentAction? {
        return videoBinder.toMediaItem(data)
    }

    @Composable
    private fun mediaGradientValues(data: FeedLead<VideoComponentData>): MediaGradientValues {
        val gradient = AppTheme3.colors.mediaGradient
        val mediaItem = (data.detail as VideoComponentData).media
        // Falls back to centre alignment when there is no media or no focal alignment for it
        val alignment = mediaItem?.let { mediaAlignment(it.focalPoint) } ?: Alignment.Center
        return MediaGradientValues(alignment, AppTheme3.dimensions.mediaOverlay.gradientHeight, gradient.primaryColors, gradient.secondaryColors, gradient.baseColor)
    }

    override fun getPlayerKey(data: VideoComponentData): String? = null

    override fun onBindComplete(player: VideoPlayer) {
        player.attach(NoOpSingleton)
    }

    override fun isFullWidth(data: VideoComponentData): Boolean {
        return data.fullWidth
    }

    override fun isInlineMode(data: VideoComponentData): Boolean {
        return true
    }

    override fun getPlayerState(data: VideoComponentData): RangeResult? = null

    override fun getContentId(data: VideoComponentData): String? {
        // Both as? casts turn content that is not VideoContent, or an asset that is not Video2,
        // into a null id instead of an exception.
        val content = (data.content as? ComponentContent.VideoContent)?.asset as? Video2
        return content?.identifier?.id
    }

    override fun shouldPreload(data: VideoComponentData): Boolean {
        return false
    }

    override fun isLiveContent(data: VideoComponentData): Boolean {
        // Any preset other than Baseline counts as live content, including the Default fallback
        // from resolveVideoAspectRatio.
        return data.resolveVideoAspectRatio() != AspectRatio.Preset.Baseline
    }

    override fun isLiveStream(data: VideoComponentData): Boolean {
        return data.liveStream
    }

    override fun isAutoplayEnabled(data: VideoComponentData): Boolean {
        return data.autoplay
    }

    override fun showsControls(data: VideoComponentData): Boolean {
        return false
    }

    override fun shouldForceShow(data: VideoComponentData): Boolean {
        return true
    }

    private fun VideoComponentData.resolveVideoAspectRatio(): AspectRatio {
        val video = (content as ComponentContent.VideoContent).asset as Video2
        // A parse result that is not a Preset becomes Default, which differs from Baseline, so
        // isLiveContent returns true for it.
        return parseAspectRatio(video.aspectRatio ?: "") as? AspectRatio.Preset ?: AspectRatio.Preset.Default
    }

    override val VideoComponentData.videoPlayerAspectRatio: AspectRatio
        /**
         * The getter must be composable because it reads booleanResource, so it can only be read
         * during composition, as RenderMediaOverlay and RenderVideoPlayer do.
         */
        @Composable get() {
            val isTablet = booleanResource(R.bool.tablet)
            // Landscape takes precedence: landscape gives Default, a portrait tablet gives Tablet,
            // and a portrait phone keeps the data's own aspectRatio.
            return if (isLandscape()) AspectRatio.Preset.Default else if (isTablet) AspectRatio.Preset.Tablet else aspectRatio
        }
}
