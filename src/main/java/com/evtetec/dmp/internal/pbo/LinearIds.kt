/*
 * Groups channel and airing identifiers, where availId and alid must always be supplied.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinearIds(
    val channelId: String? = null,
    val availId: String,
    val alid: String,
    val pccAiringId: String? = null,
)
