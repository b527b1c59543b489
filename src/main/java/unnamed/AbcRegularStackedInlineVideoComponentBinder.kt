/*
 * Binds lead regular cards as a stacked card with an inline video player, handing card drawing,
 * tap actions and player styling to a stacked component renderer while the base class gets the
 * playback wiring. The player surface appears only after a one-shot effect sets a local flag, and
 * that effect first waits until the session's sticky player is inactive. Once the player is shown,
 * every player interaction event sends the card's tap action to the callback.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import io.reactivex.subjects.BehaviorSubject

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AbcRegularStackedInlineVideoComponentBinder(
    playbackFactory: PlaybackFactory,
    session: PlaybackSession2,
    dataSource: ComponentDataSource,
    private val callback: (ComponentAction) -> Unit,
    status: PlaybackStatus?,
    target: PlaybackTarget?,
    options: PlaybackOptions,
    eventLog: PlaybackEventLog,
    observableState: ObservableState,
    stateSubject: BehaviorSubject<Boolean>,
    timeline: PlaybackTimeline,
    resourceProvider: ResourceStrings,
    styleProvider: StyleProvider,
    badgeFactory1: BadgeViewModelFactory,
    badgeFactory2: BadgeViewModelFactory
) : VideoStackedBinderBase<CardContent.RegularCard>(
    playbackFactory,
    session,
    dataSource,
    callback,
    status,
    target,
    options,
    observableState,
    eventLog,
    stateSubject,
    timeline
) {
    /**
     * Card rendering, tap actions and player style all come from this one renderer, so they share
     * its style and badge setup.
     */
    private val renderer = AbcRegularStackedComponentBinder(
        callback,
        styleProvider,
        badgeFactory1,
        secondaryBadgeFactory = badgeFactory2,
        resourceProvider = resourceProvider
    )

    /**
     * Only cards that CardStyles.isLeadCard accepts are bound here.
     */
    override fun isSupported(card: CardContent.RegularCard): Boolean =
        CardStyles.isLeadCard(card)

    @Composable
    override fun RenderComponentData(
        data: FeedLead,
        hasActiveInlinePlayer: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onAction: (ComponentAction) -> Unit
    ) {
        // hasActiveInlinePlayer and onAction are not used; only onCardClick reaches the renderer.
        renderer.renderStackedComponent(data, onCardClick)
    }

    @Composable
    override fun RenderVideoPlayer(
        player: EventSink4,
        data: FeedLead,
        modifier: Modifier
    ) {
        // isChip is passed to PlayerSurface and is set only by the observer on stateSubject;
        // showPlayer is set only by HandleStickyPlayerState.
        val isChip = remember { mutableStateOf(false) }
        val showPlayer = remember { mutableStateOf(false) }

        // The remembered lambda keeps one instance across recompositions; with no subject, isChip
        // stays false.
        stateSubject?.let { subject ->
            observePipVisibility(subject, remember { { value: Boolean -> isChip.value = value } })
        }

        HandleStickyPlayerState(showPlayer)

        if (showPlayer.value) {
            // data.detail must be a RegularCard, or the cast throws.
            val aspectRatio = getVideoPlayerAspectRatio(data.detail as CardContent.RegularCard).toFloat()
            PlayerSurface(
                player,
                aspectRatio,
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .aspectRatio(getVideoPlayerAspectRatio(data.detail as CardContent.RegularCard).toFloat())
                    .testTag("composeInlinePlayer"),
                isChip,
                historyNavigator,
                renderer.resolveStackedStyle(data.detail as CardContent.RegularCard).playerStyle()
            )
            // Keyed on player, so a new player restarts collection, and leaving composition stops
            // it.
            LaunchedEffect(player) {
                player.events().filterIsInstance<PlayerInteractionEvent>().collect {
                    callback(getVideoData(data))
                }
            }
        }
    }

    // Shows the player right away, or once the sticky player is no longer active.
    @Composable
    fun HandleStickyPlayerState(state: MutableState<Boolean>) {
        // Keyed on Unit, so this runs once each time the composable enters composition.
        LaunchedEffect(Unit) {
            // Checking the current state first avoids waiting when no sticky player is active.
            if (!playerSession.stickyState.stickyActive) {
                state.value = true
            } else {
                // first() suspends until stickyActive turns false, then ends the collection.
                playerSession.stickyStateFlow
                    .map { it.stickyActive }
                    .filter { !it }
                    .first()
                state.value = true
            }
        }
    }

    /**
     * The same tap action as the card's is sent for player interaction events.
     */
    override fun getVideoData(data: FeedLead): ComponentAction {
        return renderer.createTapAction(data)
    }
}
