package com.evtetec.dmp.media3.ads

import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker

/** Puts media3's default playlist tracker back on a shared HLS factory. */
internal fun restoreDefaultPlaylistTrackerFactory(factory: HlsMediaSource.Factory) {
    factory.setPlaylistTrackerFactory(DefaultHlsPlaylistTracker.FACTORY)
}
