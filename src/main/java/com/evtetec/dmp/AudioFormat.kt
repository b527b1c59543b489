package com.evtetec.dmp

import androidx.annotation.OptIn
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi

/**
 * Indicates the audio formats that are available.
 *
 * @property mimeType the mimeType of the underlying format
 * @property channelCount how many channels this format is for
 */
@OptIn(markerClass = [UnstableApi::class])
enum class AudioFormat(val mimeType: String, val channelCount: Int) {
    AacStereo(MimeTypes.AUDIO_AAC, 2),
    /**
     * Three entries share the E-AC-3 mime type and differ only by channel count.
     */
    Eac3Stereo(MimeTypes.AUDIO_E_AC3, 2),
    Eac3FiveDotOne(MimeTypes.AUDIO_E_AC3, 6),
    Eac3SevenDotOne(MimeTypes.AUDIO_E_AC3, 8),
    Eac3Atmos(MimeTypes.AUDIO_E_AC3_JOC, 16),
    DtsX("audio/vnd.dts.uhd;profile=p2", 10),
    Unknown(MimeTypes.AUDIO_UNKNOWN, 2)
}
