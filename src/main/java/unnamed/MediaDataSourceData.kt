package unnamed

import java.net.URL

/**
 * Where a playback's media items are fetched from: the data source kind the items' loader is
 * registered under, the request's parameters, an optional url, and the item's index in a sequence
 * of playbacks (-1 when it is none). Written from its callers (`PlaybackLoader`, the playback
 * request factories).
 */
data class MediaDataSourceData @JvmOverloads constructor(
    val dataSourceType: FlowType,
    val mediaItemParams: ValueMap,
    val url: URL? = null,
    val sequentialPlaybackIndex: Int = -1,
)
