/*
 * Carries one asset as decoded from JSON, with snake_case keys mapped by JsonName, and turns it
 * into the player's Asset through into().
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri
import androidx.annotation.Keep
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.AssetSubType
import unnamed.JsonClass
import unnamed.JsonName

/**
 * slotNumber falls back to index when omitted, so index 2 with no slotNumber gives slotNumber 2.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MediaXAsset(
    val id: String?,
    val stream: String,
    @JsonName(name = "asset_type") val type: AssetType,
    @JsonName(name = "sub_type") val subType: AssetSubType?,
    val format: String?,
    val index: Int,
    val slotNumber: Int = index,
    @JsonName(name = "click_url") val clickUrl: String?,
    @JsonName(name = "duration") val durationMs: Long,
    @JsonName(name = "playout_required") val playoutRequired: Boolean,
    @JsonName(name = "open_measurement_vendors")
    val openMeasurementVendors: List<MediaXOpenMeasurementVendor>?
) {
    /**
     * Builds an Asset from the same values, parsing stream with Uri.parse and converting each open
     * measurement vendor through its own into(); a null vendor list stays null, and the final
     * argument is always an empty list.
     */
    fun into(): Asset {
        return Asset(
            id = id,
            stream = Uri.parse(stream),
            type = type,
            subType = subType,
            format = format,
            index = index,
            slotNumber = slotNumber,
            clickUrl = clickUrl,
            durationMs = durationMs,
            playoutRequired = playoutRequired,
            openMeasurementVendors = openMeasurementVendors?.map(MediaXOpenMeasurementVendor::into),
            emptyList()
        )
    }
}
