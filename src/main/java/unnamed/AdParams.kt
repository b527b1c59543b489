package unnamed

/**
 * A media item's ad parameters as the ads loader gives them to the player's creation: the stream
 * type ("live" or "vod"), the channel, the ad tag's parameters and targeting parameters, and whether
 * ads are on (none of these by default: the placeholder `PlaybackLoader` uses when the ads fail). Written from its maker `PlaybackInfoLoader`, under the names `PlayerAdsProvider`
 * gives these fields.
 */
data class AdParams @JvmOverloads constructor(
    val streamType: String? = null,
    val channelId: String? = null,
    val assetData: Map<*, *> = emptyMap<Any, Any>(),
    val targetingParams: Map<*, *> = emptyMap<Any, Any>(),
    val adsEnabled: Boolean = false,
    val isTrackingEnabled: Boolean? = null,
)
