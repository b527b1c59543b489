/*
 * Holds one media player session's settings and entry circumstances in a single data class, so it
 * can be compared and copied as a value.
 */
package unnamed

/**
 * Only mediaPageViewType, disabledKits, isSwipeStart and isDeepLinkEntry have defaults, so every
 * other field must be supplied.
 */
internal data class MediaPlayerContext(
    val bingeCount: Int,
    val orientation: String,
    val savedListContent: Boolean,
    val isMuted: Boolean,
    val pathAuth: Boolean,
    val mvpd: String,
    val startType: StartType,
    val playerName: String,
    val playerVersion: String,
    val origin: String,
    val adobePlayerName: String,
    val authorized: Boolean,
    val player: String,
    val videoResolution: String,
    val pictureInPictureOrigin: PipState,
    val isLiveVideo: Boolean,
    val mediaPageViewType: CardLayoutType? = null,
    val disabledKits: DisabledKits? = null,
    val isStickyPlayer: Boolean,
    val isSwipeStart: Boolean = false,
    val isDeepLinkEntry: Boolean = false,
)
