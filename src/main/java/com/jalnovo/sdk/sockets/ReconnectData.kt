package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import unnamed.JsonClass

/**
 * The edge's request to reconnect; the region, when given, is the one the next connection asks for.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ReconnectData(
    val region: String?
)
