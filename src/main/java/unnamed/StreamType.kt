package unnamed

/** Whether a media item's stream is live or on demand, as its media data tells the manifest loader. */
enum class StreamType {
    LIVE,
    VOD,
}
