/*
 * Pairs one Audio with its Associated content; both are required.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioResponse(
    val audio: Audio,
    val associated: Associated
)
