package unnamed

/**
 * Playback event for a picture-in-picture state change, where mediaId defaults to empty and
 * videoTitle to an empty but nullable string.
 */
data class PipModeChanged(
    val pipState: PipState2,
    override val mediaId: String = "",
    val videoTitle: String? = "",
) : PlaybackEvent() {

    override fun toString(): String {
        return "PictureInPictureModeChanged(pipState=$pipState, mediaId=$mediaId, videoTitle=$videoTitle)"
    }
}
