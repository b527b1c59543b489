package unnamed

/** Where playback stood at an event: position, buffered position and duration. */
data class ProgressSnapshot(val position: Int, val bufferedPosition: Long, val duration: Int)
