/*
 * Turns media item failures into a default message and an ErrorInfo, and checks whether a payload
 * is offline.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.internal.util.getTransportServiceErrorInfo
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem

internal fun defaultMessage(playbackParameters: PlaybackSession.PlaybackParameters?, exception: Throwable?): String {
    return when {
        playbackParameters == null -> return "MediaItem unavailable"
        // trimIndent drops the leading and trailing blank lines. For a one-line message, the first
        // text line has no indent, so the message line keeps its spaces and tab.
        exception != null ->
            "\nMediaItem Unavailable for parameters $playbackParameters\n    \t${exception.message}\n".trimIndent()
        else -> "MediaItem Unavailable for parameters $playbackParameters"
    }
}

/**
 * An EdgeError cause maps itself. Any other Exception cause is mapped with the service name. With
 * no cause, or a non-Exception cause, the exception itself is mapped.
 */
internal val MediaItemUnavailableException.info: ErrorInfo
    get() = when (val causeEx = cause) {
        is EdgeError -> causeEx.getInfo()
        is Exception -> causeEx.getTransportServiceErrorInfo(orchestrationServiceName())
        else -> getTransportServiceErrorInfo(orchestrationServiceName())
    }

private fun MediaItemUnavailableException.orchestrationServiceName(): String {
    playbackParameters?.let {
        // The checks run in this order, so forceOffline set together with a playlist still gives
        // "Offline".
        return if (it.forceOffline) "Offline" else if (it.playlist != null) "Standalone" else if (it.mediaDescriptor != null) "PBO" else if (it.shieldUrl != null) "Shield" else "Unknown"
    }
    return "Unknown"
}

/**
 * False for a null payload.
 */
val MediaItemPayload?.isOffline: Boolean
    get() = (this?.sdkMediaItem is OfflineMediaItem)
