package unnamed

/**
 * Which program listener a live player gets (`PlaybackLoader.createPlaybackListener`): the stream's
 * asset info (`SelectionStream`), the program schedule (`ScheduleListener`), or none. Written from
 * that switch and its callers (`PodcastAwareSource` asks for the schedule; the default is the asset info).
 */
enum class ListenerType {
    ASSET_INFO,
    SCHEDULE,
    NONE,
}
