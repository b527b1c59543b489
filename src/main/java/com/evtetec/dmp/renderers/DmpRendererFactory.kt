/*
 * Customises media3's default renderer set through two hooks. Video renderers are replaced, not
 * extended: super is not called, so the list gets exactly one video renderer, built from a
 * MediaCodecVideoRenderer builder and the renderer config as it stands at build time. Metadata
 * renderers keep the defaults and may gain one more from the supplied metadata renderer.
 */
package com.evtetec.dmp.renderers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.sequential.MetadataRenderer

/**
 * The players' renderers: the defaults with the DMP video renderer (codec sizes and reuse by the
 * renderer config, read when the renderers are built), plus the metadata renderer the service
 * configuration provides (none by default).
 */
@UnstableApi
class DmpRendererFactory(
    context: Context,
    private val rendererConfigProvider: () -> RendererConfig,
    private val metadataRenderer: MetadataRenderer,
) : DefaultRenderersFactory(context) {

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>,
    ) {
        // Carries the arguments media3 passes in, plus the factory's codec adapter factory and its
        // dropped-frame notification limit. extensionRendererMode goes unused, so no extension
        // video decoder is added.
        val builder = MediaCodecVideoRenderer.Builder(context)
            .setCodecAdapterFactory(codecAdapterFactory)
            .setMediaCodecSelector(mediaCodecSelector)
            .setAllowedJoiningTimeMs(allowedVideoJoiningTimeMs)
            .setEnableDecoderFallback(enableDecoderFallback)
            .setEventHandler(eventHandler)
            .setEventListener(eventListener)
            .setMaxDroppedFramesToNotify(MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY)
        // The provider is called here, once per renderer build, so each player takes the config
        // that is current when it is built.
        out.add(DmpMediaCodecVideoRenderer(context, builder, rendererConfigProvider()))
    }

    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        super.buildMetadataRenderers(context, output, outputLooper, extensionRendererMode, out)
        // Invoked with the output and its looper. A null result adds nothing, and a renderer it
        // returns comes after media3's own metadata renderers.
        metadataRenderer(output, outputLooper)?.let(out::add)
    }
}
