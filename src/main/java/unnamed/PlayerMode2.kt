package unnamed

/**
 * Where a video plays, under the [location] name its analytics and the player's intent carry
 * (written from its callers: the feed's inline and feature players, the immersive player and its
 * live video view, a video link's playlist).
 */
enum class PlayerMode2(val location: String) {
    INLINE("inline"),
    FEATURE("feature"),
    IMMERSIVE("immersive"),
    VIDEO_VIEW("video_view"),
    PLAYLIST("playlist"),
}
