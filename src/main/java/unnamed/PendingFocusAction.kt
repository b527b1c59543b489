package unnamed

/** What a focus loss took away, to give back on the next gain: the volume, the playback, or nothing. */
enum class PendingFocusAction {
    NONE,
    AUDIO,
    VIDEO,
}
