/*
 * Wraps one drmEndpointKey string; PlaybackAttributes uses the no-argument form as its default
 * security value.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSecurity(
    val drmEndpointKey: String
) {
    constructor() : this("")
}
