package unnamed

/**
 * The parameters the player's load request carries (`PlayerCommand.LoadContent.videoParams`), under
 * the names its readers take them by: `isMuted`, `noAd`, `isAutoPlay` (an autostart); the caller
 * adds the container's id.
 */
fun VideoPlayerParams.toPlayerA11yData(): MutableMap<String, Any> =
    mutableMapOf("isMuted" to isMuted, "noAd" to noAd, "isAutoPlay" to (startType == StartType.AUTOSTART))
