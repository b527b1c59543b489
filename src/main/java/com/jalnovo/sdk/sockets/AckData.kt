/*
 * Holds an acknowledgement: required eventId and status, with nullable error and retriesExhausted.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AckData(
    val eventId: String,
    val status: String,
    val error: String?,
    val retriesExhausted: Boolean?
)
