package com.evtetec.dmp

/**
 * Type of position that a playback session should start from.
 */
sealed class PositionType() {
    /**
     * Bookmark falls back to 0, the start, when no bookmark is given. Other types ignore
     * optionalBookmarkMs.
     */
    fun positionMs(optionalBookmarkMs: Long? = null): Long {
        return when (this) {
            Start -> 0
            // Marker for an unset time, i.e. the live edge
            LiveEdge -> -9223372036854775807L
            Bookmark -> optionalBookmarkMs ?: 0
            is Position -> this.milliseconds
        }
    }

    data object Start : PositionType()
    data object LiveEdge : PositionType()
    data class Position(val milliseconds: Long) : PositionType()
    data object Bookmark : PositionType()
}
