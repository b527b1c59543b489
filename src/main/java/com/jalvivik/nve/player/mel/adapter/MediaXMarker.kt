/*
 * Holds a marker's id and time and copies both, in that order, into the player's Marker.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import com.evtetec.dmp.sgai.amp.data.Marker
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXMarker(
    val id: String,
    val time: Long
) {
    fun into(): Marker = Marker(id, time)
}
