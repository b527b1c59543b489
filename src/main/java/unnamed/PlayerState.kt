package unnamed

/** The player's part of [PlayerViewState]: what the player view and its controls show. */
data class PlayerState(
    val playing: Boolean = false,
    val playbackState: PlaybackState3 = PlaybackState3.UNKNOWN,
    val playbackSpeed: Float = 1f,
    val quality: Int = 0,
    val ad: AdState = AdState(),
    val layoutMode: LayoutMode2 = LayoutMode2.ALL,
    val inFullscreen: Boolean = false,
    val muted: Boolean = false,
    val autoplay: Boolean = false,
    val sourceId: String = "",
    val aspectRatio: Float = 16f / 9f,
    val isLive: Boolean = false,
)
