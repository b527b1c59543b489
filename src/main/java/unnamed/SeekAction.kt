package unnamed

/**
 * A [PlayerAction] that changes the player's view state: [PlayerViewModel.onAction] replaces its
 * state with [reduce] of it (the plugins' state modifiers: status, ad learn-more URL, controls, ...).
 */
interface SeekAction : PlayerAction {
    fun reduce(state: PlayerViewState): PlayerViewState
}
