package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Base of the feed's Compose video binders: it binds a lead whose detail is a [T] as the card's
 * content under the player of the card's video, which [playbackFactory] makes for the detail's
 * content id. Subclasses say per detail how the player shows and draw the player and the card.
 * Written from its subclasses and the modules that make them (the positions their calls agree on).
 */
abstract class VideoComposePlayerComponentBinder<T>(
    val playbackFactory: PlaybackFactory,
    val playerSession: PlaybackSession2,
    val visibilityTracker: PlaybackCallback,
    val onNavigate: (ComponentAction) -> Unit,
    val playbackStatus: PlaybackStatus?,
    val playbackTarget: PlaybackTarget?,
    val playbackOptions: PlaybackOptions = PlaybackOptions(),
    val observableState: ObservableState,
    val eventLog: PlaybackEventLog? = null,
    val stateSubject: BehaviorSubject<*>? = null,
    val playerController: PlayerController? = null,
    val eventSubject: PublishSubject<Any>? = null,
    val historyNavigator: HistoryNavigator? = null,
) : ComponentBinder.ComponentBinder {

    abstract fun isAutoplayEnabled(detail: T): Boolean

    abstract fun getPlayerKey(detail: T): String?

    abstract fun shouldPreload(detail: T): Boolean

    /** Whether the player shows whatever the autoplay setting says. */
    abstract fun shouldForceShow(detail: T): Boolean

    abstract fun isInlineMode(detail: T): Boolean

    abstract fun isLiveContent(detail: T): Boolean

    /** The video's content id, or null when the card has no video (then no player is made). */
    abstract fun getContentId(detail: T): String?

    open fun isFullWidth(detail: T): Boolean = false

    open fun isLiveStream(detail: T): Boolean = false

    open fun showsControls(detail: T): Boolean = true

    open fun isCompactLayout(detail: T): Boolean = false

    abstract val T.videoPlayerAspectRatio: AspectRatio
        @Composable get

    /** Runs once the player is bound, with that player. */
    open fun onBindComplete(player: EventSink4) {}

    /** The card's own content; [playerShown] tells whether the player shows above it. */
    @Composable
    abstract fun RenderComponentData(
        component: FeedLead,
        playerShown: Boolean,
        onClick: (ComponentAction) -> Unit,
        onAction: (ComponentAction) -> Unit,
    )

    @Composable
    abstract fun RenderVideoPlayer(player: EventSink4, component: FeedLead, modifier: Modifier)

    /** Drawn over the player (nothing unless a subclass draws it). */
    @Composable
    open fun RenderMediaOverlay(
        component: FeedLead,
        overlayVisible: Boolean,
        modifier: Modifier,
        onClick: (ComponentAction) -> Unit,
        onAction: (ComponentAction) -> Unit,
    ) {}

    @Composable
    override fun Bind(component: FeedLead) {
        @Suppress("UNCHECKED_CAST")
        val detail = component.detail as T
        val contentId = getContentId(detail)
        // One player per content id; a card without a video has none.
        val player = remember(contentId) { contentId?.let { playbackFactory.createApiService(it) } }
        val showPlayer = player != null && (shouldForceShow(detail) || isAutoplayEnabled(detail))
        Column(if (isFullWidth(detail)) Modifier.fillMaxWidth() else Modifier) {
            if (player != null && showPlayer) {
                Box {
                    RenderVideoPlayer(player, component, Modifier)
                    RenderMediaOverlay(component, false, Modifier.matchParentSize(), onNavigate, onNavigate)
                }
                LaunchedEffect(player) { onBindComplete(player) }
            }
            RenderComponentData(component, showPlayer, onNavigate, onNavigate)
        }
    }
}
