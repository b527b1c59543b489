/*
 * Holds one integer setting, maxSize, which defaults to 100.
 */
package com.jalnovo.sdk.internal.configuration

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UnacknowledgedEventBufferParameters(
    val maxSize: Int = 100
)
