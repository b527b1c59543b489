package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

/**
 * One address of a version-5 playback document's stream (its `complete` and `slide` lists): the
 * URL, its tracking values by analytics key and its priority among the stream's sources (lower
 * first; `MediaPayloadStreamV5` falls back to the list index when none is given).
 */
@Keep
data class PrioritizedUrl(
    val url: String? = null,
    val tracking: Map<String, Map<String, Any>>? = null,
    val priority: Int? = null
)
