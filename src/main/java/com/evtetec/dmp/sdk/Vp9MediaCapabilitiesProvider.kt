package com.evtetec.dmp.sdk

import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.pbo.DmpMediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.SupportedCodec

class Vp9MediaCapabilitiesProvider(
    mediaCapabilitiesProvider: MediaCapabilitiesProvider
) : DmpMediaCapabilitiesProvider(mediaCapabilitiesProvider) {

    /**
     * Translates SDK [SupportedCodec] to DMP [PlaybackSession.SupportedCodec].
     */
    private fun SupportedCodec.toDmp(): PlaybackSession.SupportedCodec = when (this) {
        // This `when` has no else, so a new SDK codec value fails to compile until it is mapped
        // here.
        SupportedCodec.h264 -> PlaybackSession.SupportedCodec.h264
        SupportedCodec.h265 -> PlaybackSession.SupportedCodec.h265
        SupportedCodec.vp9 -> PlaybackSession.SupportedCodec.vp9
    }

    /**
     * MediaCodecUtil is an unstable Media3 API, so this opt-in is required to call it.
     */
    @OptIn(UnstableApi::class)
    override fun getOurSupportedCodecs(): List<PlaybackSession.SupportedCodec> {
        // Start from the codecs reported by the wrapped provider.
        val ourSupportedCodecs = mediaCapabilitiesProvider.getSupportedCodecs().map { codec ->
            codec.toDmp()
        }.toMutableList()

        // Add check for VP9 and its device support.
        val vp9Supported = MediaCodecUtil.getDecoderInfos(
            MimeTypes.VIDEO_VP9,
            /* secure = */ true,
            /* tunneling = */ false
        ).firstOrNull() != null
        // VP9 counts only when at least one secure decoder exists; tunneling support is not
        // required. If the wrapped provider already reports vp9, it is not added again.
        if (vp9Supported && PlaybackSession.SupportedCodec.vp9 !in ourSupportedCodecs) {
            ourSupportedCodecs.add(PlaybackSession.SupportedCodec.vp9)
        }
        return ourSupportedCodecs
    }
}
