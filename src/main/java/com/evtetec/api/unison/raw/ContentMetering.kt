/*
 * Holds a remaining count and whether metering applies; both are required.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ContentMetering(
    val remaining: Int,
    val isMetered: Boolean
)
