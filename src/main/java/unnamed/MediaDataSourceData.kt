package unnamed

import java.net.URL

/**
 * Where a player's media items are requested: the flow type whose loader the media item requester
 * (`CacheStore2`) uses, the request's parameters, an optional URL, and the item's index in a
 * sequential playback (-1: none, as `PlaybackRequestFactory` gives when the request names none).
 * Written from its readers (`PlaybackLoader.fetchAssets`, `PlaybackFactory3`) and makers.
 */
data class MediaDataSourceData @JvmOverloads constructor(
    val dataSourceType: FlowType,
    val mediaItemParams: ValueMap,
    val url: URL? = null,
    val sequentialPlaybackIndex: Int = -1,
)
