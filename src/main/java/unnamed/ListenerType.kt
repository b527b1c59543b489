package unnamed

/**
 * Which program listener a live playback gets (`PlaybackLoader.createPlaybackListener`): one that
 * reloads on each new asset the player reports, one that follows the item's schedule, or none.
 */
enum class ListenerType {
    ASSET_INFO,
    SCHEDULE,
    NONE,
}
