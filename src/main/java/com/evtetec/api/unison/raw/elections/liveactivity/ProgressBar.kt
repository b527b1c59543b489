/*
 * JSON-mapped progress value: two required integers and an optional color style string.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressBar(
    val total: Int,
    val current: Int,
    val colorStyle: String?
)
