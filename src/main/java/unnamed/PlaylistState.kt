/*
 * Holds an immutable snapshot of playlist playback: the content list, the featured, current, next
 * and previous media ids, the playlist id, a direction and three status flags. Changes are made by
 * copying, either through the generated copy or through the companion's mask-driven
 * copyWithDefaults.
 */
package unnamed

import kotlin.Boolean
import kotlin.String

/**
 * With every default the state is uninitialized and error-free, moves FORWARD, has an empty
 * content list and has every id null.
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
) {
    /**
     * A clear mask bit takes the argument instead of the state's value. playlistContent and
     * direction go through !!, so passing null for either with bit 1 or 64 clear throws
     * NullPointerException. For example, mask 5 (bits 1 and 4) keeps the state's content and
     * currentMediaId and takes the other eight values from the arguments.
     */
    companion object {
        /** `copy` with defaults in the compiled form its Java callers use: each set bit of [mask] keeps that property of [state]. */
        @JvmStatic
        fun copyWithDefaults(
            state: PlaylistState, playlistContent: List<*>?, featuredVideoId: String?, currentMediaId: String?,
            nextMediaId: String?, previousMediaId: String?, playlistId: String?, direction: PlaylistDirection?,
            initialized: Boolean, inError: Boolean, restoredFromBackStack: Boolean, mask: Int, marker: Any?,
        ): PlaylistState = state.copy(
            playlistContent = if (mask and 1 != 0) state.playlistContent else playlistContent!!,
            featuredVideoId = if (mask and 2 != 0) state.featuredVideoId else featuredVideoId,
            currentMediaId = if (mask and 4 != 0) state.currentMediaId else currentMediaId,
            nextMediaId = if (mask and 8 != 0) state.nextMediaId else nextMediaId,
            previousMediaId = if (mask and 16 != 0) state.previousMediaId else previousMediaId,
            playlistId = if (mask and 32 != 0) state.playlistId else playlistId,
            direction = if (mask and 64 != 0) state.direction else direction!!,
            initialized = if (mask and 128 != 0) state.initialized else initialized,
            inError = if (mask and 256 != 0) state.inError else inError,
            restoredFromBackStack = if (mask and 512 != 0) state.restoredFromBackStack else restoredFromBackStack,
        )
    }
}
