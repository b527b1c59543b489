/*
 * Decides whether a playback failure is an HDCP-related problem worth recovering from, by walking
 * the exception's cause chain. The checks run in order and stop at the first match: a crypto
 * exception with one of three protection error codes, then a codec exception while the renderer
 * format is above 1280x720, then a DRM session exception plus an HTTP 403 in the same chain.
 */
package com.evtetec.dmp.media3.recovery

import android.annotation.SuppressLint
import android.media.MediaCodec
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSession
import java.net.HttpURLConnection

/** This throwable followed by each of its nested causes. */
private fun Throwable.causeChain(): Sequence<Throwable> = generateSequence(this) { it.cause }

/**
 * Finding a codec exception only gates the check, and only the first one in the chain is looked
 * at; the decision then rests on the renderer format, and a missing format yields false.
 */
private fun PlaybackException.hasCodecExceptionWithFormatAboveHd(): Boolean {
    val exoPlaybackException = this as? ExoPlaybackException ?: return false

    val codecException = this.cause
        ?.causeChain()
        ?.filterIsInstance<MediaCodec.CodecException>()
        ?.firstOrNull()
        ?: return false

    val format = exoPlaybackException
        .rendererFormat
        ?: return false

    // Both sides must exceed the limit: 1920x1080 passes, while 1280x720 and 1920x720 do not.
    if (format.width > 1280 && format.height > 720) {
        return true
    }

    return false
}

/**
 * Only the first crypto exception in the chain is inspected; with none, or any other error code,
 * the result is false.
 */
@SuppressLint("InlinedApi")
private fun hasCryptoExceptionWithHdcpErrorCode(cause: Throwable?): Boolean =
    cause
        ?.causeChain()
        ?.filterIsInstance<MediaCodec.CryptoException>()
        ?.firstOrNull()
        ?.let { exception ->
            when (exception.errorCode) {
                MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION -> true
                MediaCodec.CryptoException.ERROR_UNSUPPORTED_OPERATION -> true
                MediaCodec.CryptoException.ERROR_INSUFFICIENT_SECURITY -> true
                else -> false
            }
        }
        ?: false

private fun hasDrmSessionExceptionWith403(cause: Throwable?): Boolean {
    val sessionException = cause
        ?.causeChain()
        ?.filterIsInstance<DrmSession.DrmSessionException>()
        ?.firstOrNull()

    if (sessionException != null) {
        // The 403 is searched from the top cause, not beneath the session exception, so both only
        // need to appear somewhere in one chain.
        val invalidResponseCodeException = cause
            .causeChain()
            .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
            .firstOrNull()

        if (invalidResponseCodeException?.responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return true
        }
    }

    return false
}

internal fun PlaybackException.isRecoverableHdcpException(): Boolean {
    if (hasCryptoExceptionWithHdcpErrorCode(cause)) return true
    if (hasCodecExceptionWithFormatAboveHd()) return true
    if (hasDrmSessionExceptionWith403(cause)) return true
    return false
}
