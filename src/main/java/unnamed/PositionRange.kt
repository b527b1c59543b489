package unnamed

/** A range of playback positions in milliseconds, both ends included. */
data class PositionRange(val startMs: Long, val endMs: Long) {
    operator fun contains(positionMs: Long): Boolean = positionMs in startMs..endMs
}
