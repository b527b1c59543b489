package unnamed

/**
 * What a media item is authenticated for (`AuthenticationManager.authenticate`): the item's id,
 * the resource it names (its id when it names none) and its authentication types.
 */
data class SourceId(
    val itemId: String,
    val resource: String,
    val authenticationTypes: List<MediaTag>,
)

/** Maps a media item to what its authentication is asked for (`PlaybackLoader.fetchSource`). */
object SourceMapper {
    @JvmStatic
    fun toSourceId(item: MediaItem2): SourceId = SourceId(item.id, item.resource ?: item.id, item.authenticationTypes)
}
