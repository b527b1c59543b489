/*
 * Closed set of playback events keyed by media id: a start with content metadata, a stop, and
 * play-head position updates.
 */
package unnamed

sealed class PlaybackEvent {
    abstract val mediaId: String

    data class Start(override val mediaId: String, val name: String, val contentLength: Float, val startType: String, val videoType: String) : PlaybackEvent()
    data class Stop(override val mediaId: String) : PlaybackEvent()
    data class UpdatePlayHead(override val mediaId: String, val position: Float) : PlaybackEvent()
}
