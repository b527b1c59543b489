/*
 * Moshi-readable holder for a DRM endpoint key, with a no-argument constructor.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackSecurity(val drmEndpointKey: String) {
    constructor() : this(
            drmEndpointKey = "")
}
