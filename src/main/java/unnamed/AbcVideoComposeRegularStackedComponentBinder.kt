/*
 * Binds a regular stacked feed card with an inline video player in Compose. Card content is drawn
 * by playerRenderer, and the edge-to-edge tag decides the clip shape and full width that the base
 * class uses. The player is only composed once HandleStickyPlayerState sets its flag. After that,
 * values from stateSubject feed the play-now state, and player events are collected through
 * PlayerEventCollector, which turns each one into an action via createPlayerData and onEvent.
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.first

/**
 * Most parameters go straight to the base class, and imageIdResolver only reaches playerRenderer.
 * onEvent is an internal val so that PlayerEventCollector can call it.
 */
class AbcVideoComposeRegularStackedComponentBinder(
    playbackFactory: PlaybackFactory,
    playbackSession: PlaybackSession2,
    mapper: ComponentDataMapper,
    internal val onEvent: (ComponentAction) -> Unit,
    playbackStatus: PlaybackStatus?,
    playbackTarget: PlaybackTarget?,
    playbackOptions: PlaybackOptions,
    playbackEventLog: PlaybackEventLog,
    observableState: ObservableState,
    imageIdResolver: ImageIdResolver,
    subject: BehaviorSubject<Boolean>,
    playerController: PlayerController,
) : VideoStackedBinderBase(
    playbackFactory = playbackFactory,
    playbackSession = playbackSession,
    mapper = mapper,
    onEvent = onEvent,
    playbackStatus = playbackStatus,
    playbackTarget = playbackTarget,
    playbackOptions = playbackOptions,
    observableState = observableState,
    playbackEventLog = playbackEventLog,
    stateSubject = subject,
    playerController = playerController,
) {

    /**
     * Built once per binder. It gets the same onEvent callback that player events are sent to.
     */
    private val playerRenderer = AbcRegularStackedInlineVideoBinder(
        actionSink = onEvent,
        imageIdResolver = imageIdResolver,
    )

    /**
     * Only the exact tag "decoration:edgeToEdge" counts. For example, a card carrying it gets the
     * edge-to-edge shape and full width from the two overrides below.
     */
    override fun hasBadgeFor(card: AdaptiveCardModel.GroupItem.RegularCard): Boolean =
        card.tags.contains("decoration:edgeToEdge")

    override fun isEnabledFor(card: AdaptiveCardModel.GroupItem.RegularCard): Boolean = card.isEnabled

    override fun getClipShape(
        card: AdaptiveCardModel.GroupItem.RegularCard,
    ): androidx.compose.ui.graphics.Shape = if (hasBadgeFor(card)) {
        CardShapes.edgeToEdgeShape()
    } else {
        CardShapes.defaultShape()
    }

    override fun isFullWidth(card: AdaptiveCardModel.GroupItem.RegularCard): Boolean =
        hasBadgeFor(card)

    @Composable
    override fun RenderComponentData(
        context: FeedLead,
        isDarkMode: Boolean,
        onCardClickListener: (ComponentAction) -> Unit,
        onNavigate: (ComponentAction) -> Unit,
    ) {
        // The renderer takes a light-mode flag, so the value is inverted: isDarkMode true gives
        // isLightMode false.
        playerRenderer.renderRegularStackedComponent(
            context = context,
            isLightMode = !isDarkMode,
            onCardClickListener = onCardClickListener,
            onNavigate = onNavigate,
        )
    }

    @Composable
    override fun RenderVideoPlayer(
        player: InlinePlayer,
        context: FeedLead,
        modifier: Modifier,
    ) {
        // Starts false and changes only through stateSubject values. With no subject it stays
        // false, and it is handed to the player as playNowAvailable.
        val isInPipMode = remember { mutableStateOf(false) }
        val isSticky = remember { mutableStateOf(false) }

        val subject = stateSubject
        if (subject != null) {
            SubscribeToSubject(subject) { isInPipMode.value = it }
        }

        HandleStickyPlayerState(isSticky)

        // Until HandleStickyPlayerState sets this flag, nothing is drawn and no events are
        // collected, so the first composition shows no player.
        if (isSticky.value) {
            // The cast throws ClassCastException if context.detail is not a RegularCard, so this
            // binder only accepts regular card data.
            val aspectRatio =
                getVideoPlayerAspectRatio(context.detail as AdaptiveCardModel.GroupItem.RegularCard).toAspectRatio()
            val baseModifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .aspectRatio(getVideoPlayerAspectRatio(context.detail as AdaptiveCardModel.GroupItem.RegularCard).toAspectRatio())
                .testTag("composeInlinePlayer")

            StackedPrismPlayer(
                player = player,
                aspectRatio = aspectRatio,
                modifier = baseModifier,
                playNowAvailable = isInPipMode,
                config = playerConfig,
            )

            // Keyed on player, so a new player instance cancels the old collection and starts a
            // new one. Each PlayerActionEvent sends createPlayerData(context) to onEvent.
            LaunchedEffect(player) {
                PlayerEventFlow(player.events).collect(
                    PlayerEventCollector(this@AbcVideoComposeRegularStackedComponentBinder, context),
                )
            }
        }
    }

    // Marks the player as shown once no sticky player is active, waiting for it to end if it is.
    @Composable
    private fun HandleStickyPlayerState(isSticky: MutableState<Boolean>) {
        // Runs once while this composable stays in composition. If a sticky player is active, it
        // suspends until the mapped flow emits false, and first() throws NoSuchElementException if
        // that flow ends before then.
        LaunchedEffect(Unit) {
            if (!playerSession.stickyState.stickyActive) {
                isSticky.value = true
            } else {
                StickyStateFlow(
                    PlayerStateMappedFlow(playerSession.stickyStateFlow),
                ).first()
                isSticky.value = true
            }
        }
    }

    /**
     * PlayerEventCollector also calls this for every player event, so each event yields a new
     * action built from the same context.
     */
    fun createPlayerData(context: FeedLead): ComponentAction = playerRenderer.buildCardItem(context)
}
