/*
 * A PlayerEvent2 carrying nullable next and previous media ids, with direction defaulting to
 * FORWARD.
 */
package unnamed

data class UpdatePlaylistViewState(
    val nextMediaId: String?,
    val previousMediaId: String?,
    val direction: PlaylistDirection = PlaylistDirection.FORWARD,
) : PlayerEvent2
