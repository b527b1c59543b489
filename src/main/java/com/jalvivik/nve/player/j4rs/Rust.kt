/*
 * Holds an optional class name and optional JSON text, plus a serialized flag that defaults to
 * false.
 */
package com.jalvivik.nve.player.j4rs

import unnamed.JsonName
import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Rust(
    @JsonName(name = "class_name")
    val className: String? = null,
    val json: String? = null,
    val serialized: Boolean = false
)
