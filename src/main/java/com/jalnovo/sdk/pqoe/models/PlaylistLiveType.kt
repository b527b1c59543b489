package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/** How a playlist grows: complete (VOD), event (only appended to) or sliding (a live window). */
@Keep
enum class PlaylistLiveType {
    complete,
    event,
    sliding
}
