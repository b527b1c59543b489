/*
 * Supplies one DmpMediaSourceFactory wrapping an HLS factory built on the given data source
 * factory and the project's extractor and playlist parser factories.
 */
package com.evtetec.dmp.sequential

import androidx.media3.exoplayer.hls.HlsMediaSource
import com.evtetec.dmp.media3.DmpMediaSourceFactory
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.extractor.ExoHlsExtractorFactory
import com.evtetec.dmp.media3.extractor.ExoHlsPlaylistParserFactory
import com.evtetec.dmp.media3.sdk.SdkDataSourceFactory
import javax.inject.Provider

/**
 * Provides a single, lazily created [DmpMediaSourceFactory] backed by an HLS media source factory.
 */
class DmpMediaSourceFactoryProvider(
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val dataSourceFactory: SdkDataSourceFactory,
) : Provider<DmpMediaSourceFactory> {

    /**
     * Default lazy is synchronized, so the factory is built once on first get() and every caller
     * shares that instance.
     */
    private val dmpMediaSourceFactory by lazy {
        // Chunkless preparation is off, so preparation loads segments rather than using playlist
        // data alone.
        val hlsMediaSourceFactory =
            HlsMediaSource.Factory(dataSourceFactory)
                .setExtractorFactory(ExoHlsExtractorFactory())
                .setAllowChunklessPreparation(false)
                .setPlaylistParserFactory(ExoHlsPlaylistParserFactory())

        DmpMediaSourceFactory(
            sgaiInsertionManager,
            hlsMediaSourceFactory
        )
    }

    override fun get(): DmpMediaSourceFactory = dmpMediaSourceFactory
}
