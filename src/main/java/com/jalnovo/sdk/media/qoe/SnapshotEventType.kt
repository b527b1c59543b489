package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/** The kind of a snapshot entry, as the snapshot classes name theirs. */
@Keep
enum class SnapshotEventType {
    waiting,
    qosPlaylist,
    qosFragment,
}
