/*
 * Gives the StreamSessionInfo2 interface a concrete data class with two non-null strings keyed
 * "playback_session_id" and "initial_avail_id"; from copies any implementation's two values into
 * this class so its adapter can serialize it.
 */
package com.jalvivik.nve.player.j4rs.json

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass
import unnamed.StreamSessionInfo2

/**
 * Json/Kotlin wrapper for StreamSessionInfo
 */
@Keep
@JsonClass(generateAdapter = true)
data class StreamSessionInfoJson(
    @Json(name = "playback_session_id") override val playbackSessionId: String,
    @Json(name = "initial_avail_id") override val initialAvailId: String
) : StreamSessionInfo2 {
    companion object {
        fun from(info: StreamSessionInfo2): StreamSessionInfo2 =
            StreamSessionInfoJson(
                playbackSessionId = info.playbackSessionId,
                initialAvailId = info.initialAvailId
            )
    }
}
