package com.jalnovo.sdk.internal.media

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.Cache
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaSource

/**
 * The playlist of a downloaded item: its sources, the downloaded renditions' stream keys, the
 * offline licence's key set id and the download cache it plays from. Written from
 * SdkOfflineMediaItemFactory, its reader.
 */
class CachedMediaItemPlaylist(
    override val mediaSources: List<MediaSource>,
    override val tracking: Map<String, Map<String, Any>>,
    override val attributes: PlaybackAttributes?,
    override val qosDecisions: QosDecisions?,
    val renditionKeys: List<StreamKey>,
    val license: ByteArray,
    val cache: Cache,
) : MediaItemPlaylist {

    /** The source with the lowest priority value, as for an online playlist. */
    override val activeSource: MediaSource
        get() = mediaSources.minBy { it.priority }

    override fun getTrackingDataForActiveSource(
        mediaAnalyticsKey: MediaAnalyticsKey,
        includeMediaSourceData: Boolean,
    ): Map<String, Any> {
        val tracking = if (includeMediaSourceData) activeSource.primaryContent.tracking else activeSource.insertion?.tracking
        return tracking?.get(mediaAnalyticsKey.name) ?: emptyMap()
    }
}
