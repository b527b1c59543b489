package unnamed

/** A stall as the playback listeners hear it: STARTED or ENDED. */
enum class StallingState {
    STARTED,
    ENDED,
}
