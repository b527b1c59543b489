package unnamed

/**
 * Either neighbouring media id may be null; direction defaults to FORWARD.
 */
data class UpdatePlaylistViewState(
    override val nextMediaId: String?,
    override val previousMediaId: String?,
    override val direction: PlaylistDirection = PlaylistDirection.FORWARD,
) : PlayerEvent2
