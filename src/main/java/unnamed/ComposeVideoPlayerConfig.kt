/*
 * Holds a player's ids and parameters, with mutable auto-play and event fields.
 */
package unnamed

data class ComposeVideoPlayerConfig(
    val playerId: String,
    val videoId: String?,
    val videoPlayerParams: VideoPlayerParams,
    var autoPlay: Boolean,
    var playerEvent: PlayerEvent? = null,
)
