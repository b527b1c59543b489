package unnamed

/**
 * ViewModel that handles playlist state and navigation between items.
 *
 * Navigation:
 * - Manual next ([ManualNextRequested]) and previous ([PreviousRequested]) move the state machine
 *   and reload the new current item with [StartType.MANUAL].
 * - End-card next ([EndcardContinuousRequested]) moves forward with [StartType.ENDCARD_CONTINUOUS].
 * - Auto next ([AutoNextRequested]) resets the media placement and moves forward with the
 *   start type of the event.
 *
 * A [PlayerCommand.LoadContent] is only kept when the state machine can navigate to its video.
 */
class PlaylistControlViewModel(
    private val playlistConfig: PlaylistConfig = PlaylistConfig(),
    private val stateMachine: HistoryNavigator = HistoryNavigator()
) : BaseFeatureViewModel() {

    override fun onError(event: PlayerEvent2) {
        // The base handling runs before any playlist event is handled here.
        super.onError(event)
        when (event) {
            is PlayerCommand.LoadContent -> {
                /** Keep the load request when the state machine can navigate to its video */
                if (stateMachine.currentState.initialized && stateMachine.canNavigate(event.videoId)) {
                    // This stored request is what updateCurrentPlaylistId resends after each move;
                    // without it, navigation loads nothing.
                    stateMachine.setCallback(event)
                }
            }

            is PlaylistLoaded -> {
                /** Clear the previous history if needed, then set the playlist items */
                completePlaylist()
                // Runs after completePlaylist, so the items land on a cleared state machine unless
                // it was restored from the back stack.
                stateMachine.setItems(
                    items = event.items,
                    currentId = event.featuredVideoId,
                    origin = event.playlistId,
                    initialized = event.currentMediaId
                )
            }

            is OpenPlaylistRequested -> {
                /** Refresh the neighbors when the playlist is opened */
                stateMachine.refreshNeighbors { nav ->
                    parent.send(
                        UpdatePlaylistViewState(
                            nextItem = nav.nextMediaId,
                            previousItem = nav.previousMediaId
                        )
                    )
                }
            }

            is NextRequested -> {
                /** Clear the next and previous items and move forward */
                emitPlaylistEvent(
                    nextItem = null,
                    previousItem = null,
                    direction = Direction.FORWARD
                )

                /** Reset the state machine if it's already initialized */
                if (stateMachine.currentState.initialized) {
                    // Runs after the cleared neighbors are emitted; an uninitialized machine is
                    // left untouched.
                    stateMachine.reset()
                }
            }

            is PreviousRequested -> {
                // The media id update is sent before navigate resends the load request.
                stateMachine.navigateBackward { nav ->
                    parent.send(PlayerCommand.UpdateMediaId(nav.currentMediaId))
                    // The only branch passing BACKWARD; the other moves rely on the FORWARD
                    // default.
                    navigate(Direction.BACKWARD, StartType.MANUAL)
                }
            }

            is ManualNextRequested -> {
                stateMachine.navigateForward { nav ->
                    parent.send(PlayerCommand.UpdateMediaId(nav.currentMediaId))
                    navigate(startType = StartType.MANUAL)
                }
            }

            is EndcardContinuousRequested -> {
                stateMachine.navigateForward { nav ->
                    parent.send(PlayerCommand.UpdateMediaId(nav.currentMediaId))
                    navigate(startType = StartType.ENDCARD_CONTINUOUS)
                }
            }

            is AutoNextRequested -> {
                // Reset the media placement
                parent.send(PlayerCommand.ResetMediaPlacement)

                // Navigate to next item
                stateMachine.navigateForward { nav ->
                    parent.send(PlayerCommand.UpdateMediaId(nav.currentMediaId))
                    // Unlike the manual and end-card branches, the start type comes from the
                    // event.
                    navigate(startType = event.startType)
                }
            }

            is UpdatePlaylistViewState -> {
                // Re-emits values sent by refreshNeighbors, keeping the direction carried by the
                // event.
                emitPlaylistEvent(
                    event.nextItem,
                    event.previousItem,
                    event.direction
                )
            }

            else -> {}
        }
    }

    override fun onResult(eventSink: EventSink4) {
        super.onResult(eventSink)
        // Registers playlistConfig under the key "base.playlistControl".
        eventSink.onResult(
            FeatureEntry(
                "base.playlistControl",
                playlistConfig
            )
        )
    }

    /**
     * Emits a PlaylistStateModifier update.
     *
     * @param nextItem The ID of the next item in the playlist, or null if there is no next item.
     * @param previousItem The ID of the previous item in the playlist, or null if there is no previous item.
     * @param direction The direction the state is moving (forward or backward).
     */
    private fun emitPlaylistEvent(
        nextItem: String?,
        previousItem: String?,
        direction: Direction
    ) {
        parent.post(
            PlaylistStateModifier(
                nextItem = nextItem,
                previousItem = previousItem,
                direction = direction
            )
        )
    }

    /**
     * Sends the stored load request again with the given [id] and [startType].
     *
     * @param id The ID of the item to load.
     * @param startType The type of start that initiated the navigation.
     */
    private fun updateCurrentPlaylistId(id: String, startType: StartType) {
        // Does nothing when no load request has been stored.
        stateMachine.callback?.let { parent.send(
            it.copy(
                playlistId = id,
                startType = startType
            )
        ) }
    }

    /** Emits the neighbors of the current item and loads the current item */
    private fun navigate(
        direction: Direction = Direction.FORWARD,
        startType: StartType = StartType.ENDCARD_CONTINUOUS
    ) {
        stateMachine.apply {
            currentState.let { nav ->
                nav.currentMediaId?.apply {
                    emitPlaylistEvent(nav.nextMediaId, nav.previousMediaId, direction)
                    // The current media id is sent as playlistId.
                    updateCurrentPlaylistId(this, startType)
                }
            }
        }
    }

    private fun completePlaylist() {
        // Only an initialized state not restored from the back stack loses its history.
        if (stateMachine.currentState.initialized && !stateMachine.currentState.restoredFromBackStack) {
            stateMachine.clearHistory()
            stateMachine.reset()
        }
    }
}
