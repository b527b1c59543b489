/*
 * Holds pause data in which only index is non-null, and into() turns it into the player's Pause,
 * filling in defaults for absent values.
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import com.evtetec.dmp.sgai.amp.data.Pause

@JsonClass(generateAdapter = true)
@Keep
data class MediaXPause(
    val id: String?,
    val format: String?,
    val index: Int,
    @JsonName(name = "click_url")
    val clickUrl: String?,
    @JsonName(name = "open_measurement_vendors")
    val openMeasurementVendors: List<MediaXOpenMeasurementVendor>?
) {
    @Suppress("ComplexMethod")
    fun into(): Pause {
        // A null id becomes "", a null clickUrl stays null and any other value is parsed with
        // Uri.parse. Null vendors become an empty list, and each listed vendor is converted
        // through its own into().
        return Pause(
            id = id ?: "",
            format = format,
            index = index,
            clickUrl = clickUrl?.let { Uri.parse(it) },
            openMeasurementVendors = openMeasurementVendors?.map { it.into() } ?: emptyList()
        )
    }
}
