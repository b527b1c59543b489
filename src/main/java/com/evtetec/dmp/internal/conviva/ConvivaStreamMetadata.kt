package com.evtetec.dmp.internal.conviva

import android.net.Uri
import androidx.media3.common.MimeTypes
import com.conviva.sdk.ConvivaSdkConstants
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.VideoResolution
import kotlin.math.max
import kotlin.math.min

/**
 * Video codecs reported to Conviva, under the names the SDK's `SupportedCodec` gives them.
 */
internal enum class VideoCodecType(val codec: String) {
    VideoH264("h.264"),
    VideoH265("h.265"),
    VideoVp9("vp9");
}

/** The codec of a video sample MIME type (as the track's profile gives it); null when not listed. */
internal fun String.toVideoCodecType(): VideoCodecType? =
    when (this) {
        MimeTypes.VIDEO_H264 -> VideoCodecType.VideoH264
        MimeTypes.VIDEO_H265 -> VideoCodecType.VideoH265
        MimeTypes.VIDEO_VP9 -> VideoCodecType.VideoVp9
        else -> null
    }

/** The codec of an audio sample MIME type (as the track's profile gives it); null when not listed. */
internal fun String.toAudioCodecType(): AudioCodecType? =
    when (this) {
        MimeTypes.AUDIO_E_AC3_JOC -> AudioCodecType.AudioAtmos
        MimeTypes.AUDIO_DTS_X -> AudioCodecType.AudioDtsX
        MimeTypes.AUDIO_E_AC3 -> AudioCodecType.AudioEac3
        MimeTypes.AUDIO_AC3 -> AudioCodecType.AudioAc3
        MimeTypes.AUDIO_AAC -> AudioCodecType.AudioAac
        else -> null
    }

/** The stream URL as Conviva's content or ad metadata; nothing without a URL. */
internal fun streamUrlMetadata(url: String?): Map<String, String> =
    url?.let { mapOf(ConvivaSdkConstants.STREAM_URL to it) } ?: emptyMap()

/**
 * The resolution class of a picture (its long side against the width of each [VideoResolution], its
 * short side against the height), e.g. "FHD"; below SD it is "SD".
 */
internal fun toConvivaResolutionType(width: Int, height: Int): String =
    (VideoResolution.entries.firstOrNull { max(width, height) >= it.width && min(width, height) >= it.height }
        ?: VideoResolution.Sd).name.uppercase()

/**
 * The playing format (codec, range, resolution) put into the stream URL Conviva reports, so streams
 * of one URL are told apart by what plays.
 */
internal object ConvivaStreamFormatInsert {
    private const val FORMAT_PARAMETER = "format"

    /** The format of the profile, e.g. "h.265_HDR10_1920x1080"; null before any video format. */
    fun getStreamFormatInsert(
        profileEvent: PlaybackSessionEvent.ProfileEvent,
        convivaSessionData: ConvivaSessionData?,
    ): String? {
        if (profileEvent.videoCodec.isBlank()) return null
        val codec = profileEvent.videoCodec.toVideoCodecType()?.codec ?: profileEvent.videoCodec
        return "${codec}_${profileEvent.videoRange}_${profileEvent.width}x${profileEvent.height}"
    }

    /** The stream URL with the format as its `format` parameter; null without a URL or a format. */
    fun spliceFormatInsertToStreamUrl(formatInsert: String?, streamUri: Uri?): String? {
        if (formatInsert == null || streamUri == null) return null
        return streamUri.buildUpon()
            .clearQuery()
            .apply {
                streamUri.queryParameterNames.filter { it != FORMAT_PARAMETER }.forEach { name ->
                    streamUri.getQueryParameters(name).forEach { appendQueryParameter(name, it) }
                }
            }
            .appendQueryParameter(FORMAT_PARAMETER, formatInsert)
            .build()
            .toString()
    }
}
