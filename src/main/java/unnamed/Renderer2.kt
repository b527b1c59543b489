package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A card's player layout: draws the lead's player around [playerContent] (the video itself) with
 * its controls, whose actions go to [onAction]. Written from its callers (`AtomicViewRenderer`,
 * through `AdaptiveCardVideoLayout`) and its implementers (`BaseVideoPlayerRenderer`,
 * `VideoPlayerLayout`).
 */
interface Renderer2 {
    @Composable
    fun render(
        modifier: Modifier,
        eventSink: EventSink4,
        feedLead: FeedLead,
        params: VideoPlayerParams,
        onAction: (Any) -> Unit,
        playerContent: @Composable () -> Unit,
    )
}
