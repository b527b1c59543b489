package unnamed

/**
 * The program a stream plays, as its program data names it: its id, and for a media item
 * (`MediaItemMapper.toMediaInfo`) the session's uri, its title, index, media type, rights, the
 * schedule slot on now and whether it is live.
 */
data class ExternalMetadata @JvmOverloads constructor(
    val id: String?,
    val uri: String? = null,
    val title: String? = null,
    val index: Int = 0,
    val type: String? = null,
    val rights: String? = null,
    val slotId: String? = null,
    val isLive: Boolean = false,
)
