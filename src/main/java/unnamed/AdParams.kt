package unnamed

/**
 * A media item's ad parameters as the ads loader gives them to the player's creation: the stream
 * type ("live" or "vod"), the channel, the ad tag's parameters and targeting parameters, and whether
 * ads are on. Written from its maker `PlaybackInfoLoader`, under the names `PlayerAdsProvider`
 * gives these fields.
 */
data class AdParams(
    val streamType: String?,
    val channelId: String?,
    val assetData: Map<*, *>,
    val targetingParams: Map<*, *>,
    val adsEnabled: Boolean,
)
