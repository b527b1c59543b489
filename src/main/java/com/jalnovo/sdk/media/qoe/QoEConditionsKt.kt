/*
 * Runs the dispatch callback only when the media item has a non-empty playback session id and its
 * disablePQoEEvents flag is explicitly false. Offline items additionally need offlineQoeEnabled
 * set to true.
 */
@file:JvmName("QoEConditionsKt")

package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.internal.media.offline.OfflineMediaItem
import com.jalnovo.sdk.media.MediaItem

internal fun dispatchQoXEventWhenAllowed(mediaItem: MediaItem?, dispatchFunction: () -> Unit) {
    if (mediaItem is OfflineMediaItem) {
        val offlineQoeEnabled: Boolean? = mediaItem.playbackContext?.offlineQoeEnabled
        if (offlineQoeEnabled != true) return
    }
    val playbackSessionId = mediaItem?.playbackContext?.playbackSessionId
    if (playbackSessionId == null || playbackSessionId.isEmpty()) return

    // A null flag counts as disabled, so dispatch needs an explicit false.
    val disablePQoEEvents = mediaItem?.playbackContext?.disablePQoEEvents ?: true
    if (!disablePQoEEvents) {
        dispatchFunction()
    }
}
