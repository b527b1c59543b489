/*
 * Provides one lazily built DefaultPreloadManager.Builder, wired like a playback player but with a
 * shared DmpLoadControl and a preload looper. By default, PreloadStatusControl is built from that
 * same load control, the active session index and the strategy provider, and it decides how much
 * of each ranked item to preload. The default bandwidth meter is the process-wide
 * DefaultBandwidthMeter singleton.
 */
package com.evtetec.dmp.sequential

import android.app.Application
import android.os.Looper

import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.media3.DmpLoadControl
import com.evtetec.dmp.media3.DmpTrackSelector
import com.evtetec.dmp.renderers.DmpRendererFactory

import javax.inject.Provider

class PreloadManagerBuilderProvider(
    private val application: Application,
    private val loadControl: DmpLoadControl,
    private val dmpMediaSourceFactoryProvider: Provider<out MediaSource.Factory>,
    private val looper: () -> Looper,
    private val sessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadStrategyProvider: Provider<PreloadStrategy>,
    private val metadataRenderer: MetadataRenderer,
    private val rendererConfigProvider: () -> RendererConfig,
    private val statusControl: PreloadStatusControl =
        PreloadStatusControl(loadControl, sessionIndexProvider, preloadStrategyProvider),
    private val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(application),
) : Provider<DefaultPreloadManager.Builder> {
    /**
     * The builder is created on the first get() and reused afterwards. Every caller, including
     * PlayerFactory.newInstanceForCache, therefore shares this one builder and the settings made
     * on it.
     */
    val preloadManagerBuilder: DefaultPreloadManager.Builder by lazy {
        with(application) {
            DefaultPreloadManager.Builder(this, statusControl)
                .setMediaSourceFactory(dmpMediaSourceFactoryProvider.get())
                .setBandwidthMeter(bandwidthMeter)
                .setRenderersFactory(DmpRendererFactory(application, rendererConfigProvider, metadataRenderer))
                .setTrackSelectorFactory { context ->
                    DmpTrackSelector(
                        context = context,
                        parameters = DefaultTrackSelector.Parameters.Builder().apply {
                            setTunnelingEnabled(rendererConfigProvider.invoke().requiresTunnelingDecoder)
                        }.build()
                    )
                }
                .setPreloadLooper(looper.invoke())
                .setLoadControl(loadControl)
        }
    }

    override fun get(): DefaultPreloadManager.Builder = preloadManagerBuilder
}
