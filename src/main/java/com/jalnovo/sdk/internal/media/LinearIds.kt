/*
 * Immutable JSON model: availId and alid are required, while channelId and pccAiringId default to
 * null.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinearIds(
    val channelId: String? = null,
    val availId: String,
    val alid: String,
    val pccAiringId: String? = null
)
