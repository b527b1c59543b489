/*
 * Keeps snapshots of the device's audio and video decoders, which refreshDecoders rebuilds by
 * scanning every codec on Dispatchers.Default and then assigning both sets. Both getters return
 * empty sets until a refresh has completed.
 */
package com.evtetec.dmp.internal.capabilities.util

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DecodersInfo {

    val audioDecoders: Set<MediaCodecInfo>
        get() = audioDecoderSet

    /**
     * Volatile, so a reader on any thread sees the set most recently published by refreshDecoders.
     */
    @Volatile
    private var audioDecoderSet: Set<MediaCodecInfo> = emptySet()

    val videoDecoders: Set<MediaCodecInfo>
        get() = videoDecoderSet

    @Volatile
    private var videoDecoderSet: Set<MediaCodecInfo> = emptySet()

    suspend fun refreshDecoders() {
        withContext(Dispatchers.Default) {
            val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            val audio = mutableSetOf<MediaCodecInfo>()
            val video = mutableSetOf<MediaCodecInfo>()

            // Encoders are skipped. A decoder that lists both audio and video types goes into both
            // sets.
            mediaCodecList.codecInfos.forEach { info ->
                if (!info.isEncoder) {
                    // A decoder lands in each set for which it lists a matching MIME type
                    info.supportedTypes.forEach { type ->
                        if (type.startsWith("audio/")) {
                            audio.add(info)
                        } else if (type.startsWith("video/")) {
                            video.add(info)
                        }
                    }
                }
            }

            // Each set is replaced whole rather than edited in place.
            audioDecoderSet = audio
            videoDecoderSet = video
        }
    }
}
