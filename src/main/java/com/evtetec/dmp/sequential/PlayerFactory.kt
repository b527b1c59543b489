/*
 * Builds ExoPlayer instances for playback and for preload caching, and maps ExoConfigParams onto a
 * DefaultLoadControl. A playback player gets its media source factory, renderers, track selector,
 * playback looper and a DmpLoadControl wrapping buildLoadControl's result. Per-call override
 * params can replace the shared bandwidth meter and set the detach-surface timeout. A cache player
 * is built by the preload manager's builder instead.
 */
package com.evtetec.dmp.sequential

import unnamed.logInfo
import android.app.Application
import android.os.Looper

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.media3.DmpLoadControl
import com.evtetec.dmp.media3.DmpTrackSelector
import com.evtetec.dmp.media3.ExoConfigParams
import com.evtetec.dmp.renderers.DmpRendererFactory

import javax.inject.Provider

class PlayerFactory(
    private val application: Application,
    private val playerCacheExoConfigParams: ExoConfigParams,
    private val preloadManagerBuilderProvider: PreloadManagerBuilderProvider,
    private val shouldContinueLoadingProvider: () -> Boolean,
    private val dmpMediaSourceFactoryProvider: Provider<out MediaSource.Factory>,
    private val looper: () -> Looper,
    private val metadataRenderer: MetadataRenderer,
    private val rendererConfigProvider: () -> RendererConfig,
    private val bandwidthMeter: BandwidthMeter
) {

    /**
     * Each call builds a new player. The renderer config, the looper and the media source factory
     * are read at call time, so later changes to them reach only players created afterwards.
     */
    fun newInstance(overrideExoConfigParams: ExoConfigParams): ExoPlayer {
        val trackSelectorParameters = DefaultTrackSelector.Parameters.Builder()
            .setTunnelingEnabled(rendererConfigProvider.invoke().requiresTunnelingDecoder)
            .build()

        val initialBitrateKbps = overrideExoConfigParams.initialBitrateKbps

        // When an initial bitrate is given, the player gets its own meter and does not share the
        // injected one. For example, 2500 kbps becomes an estimate of 2,500,000 bits per second.
        // The value is widened to Long before multiplying so the product cannot overflow Int. When
        // the bitrate is null, the shared bandwidthMeter is used.
        val overrideBandwidthMeter = initialBitrateKbps?.let { kbps ->
            DefaultBandwidthMeter.Builder(application).setInitialBitrateEstimate(kbps.toLong() * 1000).build()
        } ?: bandwidthMeter

        val builder = ExoPlayer.Builder(application)
            .setMediaSourceFactory(dmpMediaSourceFactoryProvider.get())
            .setBandwidthMeter(overrideBandwidthMeter)
            .setRenderersFactory(DmpRendererFactory(application, rendererConfigProvider, metadataRenderer))
            .setTrackSelector(DmpTrackSelector(application, trackSelectorParameters))
            .setPlaybackLooper(looper.invoke())
            .setLoadControl(
                DmpLoadControl(
                    buildLoadControl(overrideExoConfigParams),
                    shouldContinueLoadingProvider
                )
            )

        // When the timeout is null, ExoPlayer.Builder keeps its own default detach timeout.
        overrideExoConfigParams.detachSurfaceTimeoutMs?.let {
            builder.setDetachSurfaceTimeoutMs(it.toLong())
        }
        return builder.build()
    }

    /**
     * Only the detach timeout is taken from playerCacheExoConfigParams. All other wiring comes
     * from the preload manager builder, and that builder is the same lazily created instance on
     * every call.
     */
    fun newInstanceForCache(): ExoPlayer {
        val builder = ExoPlayer.Builder(application)
            .apply { playerCacheExoConfigParams.detachSurfaceTimeoutMs?.let { setDetachSurfaceTimeoutMs(it.toLong()) } }
        return preloadManagerBuilderProvider.get().buildExoPlayer(builder)
    }
}

/**
 * The four durations are passed in the order DefaultLoadControl expects: min, max, buffer for
 * playback, buffer after rebuffer. The library throws IllegalArgumentException if they are out of
 * order, for example if min is below buffer for playback. A null byte size falls back to the
 * library's default target.
 */
fun buildLoadControl(params: ExoConfigParams): DefaultLoadControl {
    return DefaultLoadControl.Builder()
        .setBufferDurationsMs(
            params.minBufferMs,
            params.maxBufferMs,
            params.bufferForPlaybackMs,
            params.bufferForPlaybackAfterRebufferMs
        )
        .setTargetBufferBytes(params.maxBufferByteSize ?: DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
        .setPrioritizeTimeOverSizeThresholds(params.prioritizeTimeOverSizeThresholds)
        .build()
        .apply { logInfo("buildLoadControl") { params.toString() } }
}
