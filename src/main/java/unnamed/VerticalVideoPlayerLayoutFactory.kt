/*
 * Lays out a vertical video card in a Box sized by window width class. The video is drawn only
 * when both a player flow and a player service are supplied, followed by an actions slot and
 * playback controls anchored at the bottom. Extending BaseVideoPlayerRenderer, it resumes playback
 * after each toggle dispatch and takes the card's aspect ratio from its video data, with a fixed
 * fallback.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.SharedFlow

/** Aspect ratio used when the card carries no usable video ratio. */
private const val VERTICAL_VIDEO_ASPECT_RATIO = 0.5625f

internal class VerticalVideoPlayerLayoutFactory constructor(
    playerFactory: VideoControlsFactory,
    private val playerFlow: SharedFlow<*>?,
    private val player: SuspendProducerConsumer<*, *>?
) : BaseVideoPlayerRenderer(playerFactory) {

    /**
     * Runs the base toggle handling first, then asks the player to resume; with no player the
     * resume is skipped.
     */
    override fun dispatchToggle(event: PlayerEvent.Toggle, context: EventSink4) {
        super.dispatchToggle(event, context)
        player?.resumePlayback()
    }

    /**
     * A detail that is not CardData gives VERTICAL_VIDEO_ASPECT_RATIO directly; otherwise the
     * video's ratio goes through orShortSpecImage with that same fallback.
     */
    private fun getAspectRatio(element: ComponentContext): Float {
        return (element.detail as? CardData)
            ?.let { it.getVideo()?.ratio().orShortSpecImage(VERTICAL_VIDEO_ASPECT_RATIO) }
            ?: VERTICAL_VIDEO_ASPECT_RATIO
    }

    @Composable
    override fun renderPlayer(
        modifier: Modifier,
        context: EventSink4,
        element: ComponentContext,
        state: PlayerControlsState,
        onAction: (ControlAction) -> Unit,
        actionsSlot: @Composable () -> Unit
    ) {
        // Keyed on element, so the ratio is recomputed only when a different element is passed in.
        val aspectRatio = remember(element) {
            getAspectRatio(element)
        }

        val windowSize = localWindowSizeClass.current

        // Compact width fills all available space and ignores the ratio. Wider windows fill and
        // then apply the ratio, matching height first: a 0.5625 ratio on an area 1000 high gives
        // 562.5 wide.
        val aspectRatioModifier = when (windowSize) {
            WindowWidthSizeClass.Compact -> {
                modifier.fillMaxSize()
            }
            else -> {
                modifier.fillMaxSize().aspectRatio(ratio = aspectRatio, matchHeightConstraintsFirst = true)
            }
        }

        Box(
            modifier = aspectRatioModifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            if (playerFlow != null && player != null) {
                VerticalVideoPlayer(
                    playerFlow = playerFlow,
                    playerService = player,
                    element = element,
                    context = context
                )
            }
            // Composed after the video, so the actions and the controls draw above it inside the
            // Box.
            actionsSlot()
            NewsCuentosPlayerControls(
                Modifier.align(Alignment.BottomCenter),
                context,
                element,
                onAction
            )
        }
    }
}
