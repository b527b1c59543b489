/*
 * Builds media sources for inserted content by delegating to a wrapped HLS factory, using the
 * InsertionTag that each MediaItem must carry. For ad assets it briefly swaps in an observing
 * playlist tracker factory, then attaches an AdMediaSourceEventListener holding the tag and the
 * captured tracker. Other types pass straight through.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.evtetec.dmp.internal.sgai.InsertionType
import com.evtetec.dmp.media3.listeners.AdMediaSourceEventListener

class InsertionMediaSourceFactory(
    private val wrappedMediaSource: HlsMediaSource.Factory
) : MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // Throws IllegalStateException when the item has no local configuration or its tag is not
        // an InsertionTag.
        val insertionTag = (mediaItem.localConfiguration?.tag as? InsertionTag)
            ?: error(
                "MediaItem for inserted content must have an InsertionTag in its localConfiguration.tag"
            )
        if (insertionTag.insertionAsset.type == InsertionType.AD) {
            // Captures the playlist tracker created for this ad source.
            var tracker: HlsPlaylistTracker? = null
            // The steps run in order: set the observing factory, create the source, run the
            // restore call, then add the listener.
            return wrappedMediaSource
                .setPlaylistTrackerFactory(ObservablePlaylistTrackerFactory {
                    tracker = it
                })
                .createMediaSource(mediaItem)
                .also { restoreDefaultPlaylistTrackerFactory(wrappedMediaSource) }
                .apply {
                    // The listener gets the value tracker holds once createMediaSource has
                    // returned, which is null if the callback has not run by then.
                    addEventListener(
                        Util.createHandlerForCurrentOrMainLooper(),
                        AdMediaSourceEventListener(insertionTag, tracker)
                    )
                }
        } else {
            // Non-ad types get no listener.
            return wrappedMediaSource.createMediaSource(mediaItem)
        }
    }

    /**
     * Returns this wrapper rather than the wrapped factory, so chained setters keep going through
     * it.
     */
    @UnstableApi
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory =
        apply { wrappedMediaSource.setDrmSessionManagerProvider(drmSessionManagerProvider) }

    @UnstableApi
    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory =
        apply { wrappedMediaSource.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }

    @UnstableApi
    override fun getSupportedTypes(): IntArray = wrappedMediaSource.supportedTypes
}
