/*
 * Holds an open-measurement vendor entry read from JSON under hyphenated keys, and converts it to
 * an OpenMeasurementVendor that gets an empty string wherever a field is null.
 */
package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.OpenMeasurementVendor
import unnamed.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MelOpenMeasurement(
    @JsonName(name = "vendor-key")
    val vendorKey: String? = null,
    @JsonName(name = "javascript-resource")
    val jsResource: String? = null,
    @JsonName(name = "verification-parameters")
    val verificationParam: String? = null
) {
    fun toDmpMeasurement() = OpenMeasurementVendor(
        vendorKey ?: "",
        jsResource ?: "",
        verificationParam ?: ""
    )
}
