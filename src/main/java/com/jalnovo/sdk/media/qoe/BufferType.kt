/*
 * Names nine buffering causes, from initializing and seeking through unknown.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class BufferType{
    initializing,
    seeking,
    resuming,
    buffering,
    rebuffering,
    stalePlaylist,
    segmentGap,
    segmentDownloadFailure,
    unknown,
}
