package unnamed

import kotlin.Boolean
import kotlin.String

/**
 * Defaults describe an empty playlist, not yet initialized, not in error, playing forward.
 */
data class PlaylistState(
    val playlistContent: List<*> = emptyList<Any?>(),
    val featuredVideoId: String? = null,
    val currentMediaId: String? = null,
    val nextMediaId: String? = null,
    val previousMediaId: String? = null,
    val playlistId: String? = null,
    val direction: PlaylistDirection = PlaylistDirection.FORWARD,
    val initialized: Boolean = false,
    val inError: Boolean = false,
    val restoredFromBackStack: Boolean = false
)
