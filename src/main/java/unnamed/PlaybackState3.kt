package unnamed

/** Where a player's playback stands, as the app's player views and controls read it. */
enum class PlaybackState3 {
    UNKNOWN,
    READY,
    BUFFERING,
    SEEKING,
    PLAYING,
    PAUSED,
    ENDED,
    FAILED,
    RELEASED,
}
