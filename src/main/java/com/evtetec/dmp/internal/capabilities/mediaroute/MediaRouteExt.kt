package com.evtetec.dmp.internal.capabilities.mediaroute

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import androidx.media3.common.C
import androidx.media3.common.MimeTypes

/**
 * The encoding of an audio MIME type: the DTS:X and Dolby TrueHD/MAT types
 * [MediaRouteObserver] names, else media3's; [C.ENCODING_INVALID] when none.
 */
internal fun String.mapMimeTypeToEncoding(): Int = when (this) {
    MediaRouteObserver.MIMETYPE_DTS_UHD -> MediaRouteObserver.DTS_UHD_P1
    MediaRouteObserver.MIMETYPE_DOLBY_TRUHD -> C.ENCODING_DOLBY_TRUEHD
    MediaRouteObserver.MIMETYPE_DOLBY_MAT -> AudioFormat.ENCODING_DOLBY_MAT
    else -> MimeTypes.getEncoding(this, null)
}

/** A builder of a small stereo PCM track for media, to read where audio is routed (API 23+). */
internal fun getBasicAudioTrackBuilder(): AudioTrack.Builder? =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        null
    } else {
        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(48_000)
            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
            .build()
        AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build(),
            )
            .setAudioFormat(format)
            .setBufferSizeInBytes(
                AudioTrack.getMinBufferSize(48_000, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT),
            )
    }

/** The system (framework) string of that name, or the default when the system has none. */
internal fun getSystemString(context: Context, resId: String, default: String): String {
    val id = context.resources.getIdentifier(resId, "string", "android")
    return if (id == 0) default else context.resources.getString(id)
}
