/*
 * Wraps an optional Rust object under the JSON key Rust, with a generated Moshi adapter.
 */
package com.jalvivik.nve.player.j4rs

import unnamed.JsonName
import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Element(
    @JsonName(name = "Rust")
    val rust: Rust? = null
)
