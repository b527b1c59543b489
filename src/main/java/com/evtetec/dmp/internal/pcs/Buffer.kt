/*
 * Carries one required long value, minAudioPurgeOffsetMsec.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Buffer(
    val minAudioPurgeOffsetMsec: Long,
)
