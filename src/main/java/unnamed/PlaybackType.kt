package unnamed

/** Whether a stream is live or on demand. */
enum class PlaybackType {
    LIVE,
    ON_DEMAND,
}
