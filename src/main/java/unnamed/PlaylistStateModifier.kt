/*
 * Applies a playlist step to player view state. transform hands the state to updatePlaylistState,
 * which sets the next and previous items and the direction; the direction defaults to FORWARD.
 */
package unnamed

data class PlaylistStateModifier(
    private val nextItem: String?,
    private val previousItem: String?,
    private val direction: PlaylistDirection = PlaylistDirection.FORWARD,
) : PlayerViewStateModifier {
    override fun transform(state: PlayerViewState): PlayerViewState =
        updatePlaylistState(state) { playlistState ->
            playlistState.update(
                nextItem = nextItem,
                previousItem = previousItem,
                direction = direction,
            )
        }
}
