/*
 * Wraps the default HLS playlist tracker factory so the caller receives every tracker it creates.
 * Each createTracker call builds a DefaultHlsPlaylistTracker from the same arguments, passes it to
 * onTrackerCreated, then returns it to the player.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@UnstableApi
class ObservablePlaylistTrackerFactory(
    private val onTrackerCreated: (HlsPlaylistTracker) -> Unit
) : HlsPlaylistTracker.Factory {
    override fun createTracker(
        dataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
        cmcdConfiguration: CmcdConfiguration?
    ): HlsPlaylistTracker {
        val tracker = DefaultHlsPlaylistTracker.FACTORY.createTracker(
            dataSourceFactory,
            loadErrorHandlingPolicy,
            playlistParserFactory,
            cmcdConfiguration
        )
        // The callback runs synchronously, before the tracker is returned to the player.
        onTrackerCreated(tracker)
        return tracker
    }
}
