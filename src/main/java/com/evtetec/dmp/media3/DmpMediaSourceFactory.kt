package com.evtetec.dmp.media3

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.evtetec.dmp.media3.ads.DmpInsertionLoader
import com.evtetec.dmp.media3.ads.InsertionMediaSourceFactory

/**
 * The player's media sources: an item's HLS source; an item with an ads configuration (its stream's
 * insertions, `toAdsConfiguration`) is wrapped in an ads media source whose ads loader is the
 * insertion loader and whose inserted content is built by [InsertionMediaSourceFactory] over the
 * same HLS factory.
 */
class DmpMediaSourceFactory(
    private val insertionLoader: DmpInsertionLoader,
    private val hlsMediaSourceFactory: HlsMediaSource.Factory,
) : MediaSource.Factory {

    private val insertionMediaSourceFactory = InsertionMediaSourceFactory(hlsMediaSourceFactory)

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val contentSource = hlsMediaSourceFactory.createMediaSource(mediaItem)
        val adsConfiguration = mediaItem.localConfiguration?.adsConfiguration ?: return contentSource
        return AdsMediaSource(
            contentSource,
            DataSpec(adsConfiguration.adTagUri),
            adsConfiguration.adsId ?: listOf(mediaItem.mediaId, adsConfiguration.adTagUri),
            insertionMediaSourceFactory,
            insertionLoader,
            { null },
        )
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory =
        apply { hlsMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider) }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory =
        apply { hlsMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }

    override fun getSupportedTypes(): IntArray = hlsMediaSourceFactory.supportedTypes
}
