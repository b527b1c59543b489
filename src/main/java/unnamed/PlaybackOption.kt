package unnamed

/**
 * Options which affect auto-playback functionality.
 * For example, you can decide if an ad-enabled video should play with ads,
 * whether to play the entire video or only a preview,
 * and how to start playback, aka [PlaybackType.MANUAL_PLAY] vs [PlaybackType.AUTO_PLAY]
 */
sealed class PlaybackOption {

    abstract val type : PlaybackType

    abstract val noAds : Boolean
    /**
     * Defines at what point a video will be considered to have started playback
     */
    enum class PlaybackType {

        AUTO_PLAY,
        MANUAL_PLAY,
        VISIBILITY_BASED,
    }

    /**
     * Previews default to auto-play without ads and stop after 5 seconds.
     */
    data class PlaybackPreview(
        override val type : PlaybackType = PlaybackType.AUTO_PLAY,
        override val noAds : Boolean = true,
        val durationLimitInSecs : Int = 5,
    ) : PlaybackOption()

    /**
     * Full playback defaults to auto-play with ads enabled.
     */
    data class PlaybackStart(
        override val type : PlaybackType = PlaybackType.AUTO_PLAY,
        override val noAds : Boolean = false,
    ) : PlaybackOption()
}
