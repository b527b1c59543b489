/*
 * Groups VOD and live ad configs with an optional break-progress interval, null by default.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Ads(
    val vod: VodConfig,
    val live: LiveConfig,
    val breakProgressEventIntervalMs: Long? = null,
)
