/*
 * A seconds and nanoseconds pair, both defaulting to 0.
 */
package com.jalvivik.nve.player.json

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
        val secs: Int = 0,
        val nanos: Int = 0
)
