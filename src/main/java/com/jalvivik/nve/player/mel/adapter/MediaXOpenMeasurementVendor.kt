/*
 * Holds the three string settings of one open measurement vendor, read from snake_case JSON names.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import unnamed.JsonClass
import unnamed.JsonName
import com.evtetec.dmp.OpenMeasurementVendor

@JsonClass(generateAdapter = true)
@Keep
data class MediaXOpenMeasurementVendor(
    @JsonName(name = "vendor_key")
    val vendorKey: String,
    @JsonName(name = "javascript_resource")
    val javascriptResource: String,
    @JsonName(name = "verification_parameters")
    val verificationParameters: String
) {
    /**
     * Copies all three strings unchanged into the player's OpenMeasurementVendor, passing them by
     * name.
     */
    fun into(): OpenMeasurementVendor = OpenMeasurementVendor(
        vendorKey = vendorKey,
        javascriptResource = javascriptResource,
        verificationParameters = verificationParameters
    )
}
