/*
 * Turns a downloaded item from the media API into a Media3 MediaItem and MediaSource for offline
 * playback. mediaItem fetches the item by descriptor, rejects online items, derives the start
 * position from the stored playhead, and then builds a Widevine MediaItem from the cached
 * playlist's URL, rendition keys and license. Reads go through a CacheDataSource over the
 * playlist's cache, with upstreamFactory behind it. The item, the source and the SDK item are
 * returned together in a MediaItemPayload.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.MediaItemFactory
import com.evtetec.dmp.media3.MediaItemPayload
import com.evtetec.dmp.media3.MediaItemUnavailableException
import com.jalnovo.sdk.internal.media.CachedMediaItemPlaylist
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.media.MediaApi

/**
 * A [MediaItemFactory] for SDK downloads. The media item is fetched from the SDK,
 * online media items are rejected, and the SDK's upstream factory and downloaded
 * media cache are used to construct a Media3 media source.
 */
@PlaybackSessionScope
internal class SdkOfflineMediaItemFactory constructor(
    private val mediaApi: MediaApi,
    private val upstreamFactory: DataSource.Factory
) : MediaItemFactory {

    override suspend fun mediaItem(
        parameters: PlaybackSession.MediaParameters,
        playbackSessionId: String
    ): MediaItemPayload {
        // Requires a descriptor in the playback parameters; a null one throws NullPointerException
        // before anything is fetched.
        val mediaDescriptor = parameters.playbackParameters.mediaDescriptor!!
        val mediaItem = mediaApi.fetch(mediaDescriptor)
        // Only OnlineMediaItem is rejected here; any other type continues, and its defaultPlaylist
        // must then be a CachedMediaItemPlaylist or the cast below throws ClassCastException.
        if (mediaItem is OnlineMediaItem) {
            throw MediaItemUnavailableException(message = "OfflineMediaItem is not available")
        }

        // The stored playhead is offered to positionType as an optional bookmark, and positionType
        // picks the start position from it.
        val startPositionMs =
            parameters.positionType.positionMs(
                optionalBookmarkMs = mediaItem.playhead.positionMs,
            )
        val offlineMediaItemPlaylist =
            mediaItem.defaultPlaylist as CachedMediaItemPlaylist
        // The session id becomes the media id, and the stored license goes in as the key set id so
        // the DRM session can use the downloaded keys.
        val concreteMediaItem =
            MediaItem
                .Builder()
                .setMediaId(playbackSessionId)
                .setUri(
                    offlineMediaItemPlaylist
                        .activeSource
                        .primaryContent
                        .toCompleteUrl(),
                ).setMimeType(parameters.playbackParameters.mimeType)
                .setStreamKeys(offlineMediaItemPlaylist.renditionKeys)
                .setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setKeySetId(offlineMediaItemPlaylist.license)
                        .setLicenseUri("NONE")
                        .build(),
                ).build()
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and use upstreamFactory when
        // reading from the cache fails, instead of failing playback.
        val mediaSourceFactory =
            DefaultMediaSourceFactory(
                CacheDataSource
                    .Factory()
                    .setCache(offlineMediaItemPlaylist.cache)
                    .setUpstreamDataSourceFactory(upstreamFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR),
            )
        val source =
            mediaSourceFactory.createMediaSource(concreteMediaItem)
        return MediaItemPayload(
            mediaItem = concreteMediaItem,
            positionMs = startPositionMs,
            sdkMediaItem = mediaItem,
            mediaSource = source
        )
    }
}
