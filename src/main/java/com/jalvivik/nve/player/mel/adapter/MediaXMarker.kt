package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.DmpMarker
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXMarker(
    val id: String,
    val time: Long
) {
    /**
     * Copies id and time unchanged, with no validation of either.
     */
    fun into(): DmpMarker = DmpMarker(id, time)
}
