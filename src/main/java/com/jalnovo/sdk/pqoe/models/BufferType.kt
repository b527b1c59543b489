/*
 * Nine buffer states as lowercase constants, protected from renaming by @Keep.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class BufferType {
    buffering,
    initializing,
    rebuffering,
    resuming,
    seeking,
    segmentDownloadFailure,
    segmentGap,
    stalePlaylist,
    unknown
}
