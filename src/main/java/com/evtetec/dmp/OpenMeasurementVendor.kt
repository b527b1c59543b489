package com.evtetec.dmp

/**
 * Available Open Measurement vendor information
 *
 * @property vendorKey Vendor key
 * @property javascriptResource JavaScript resource
 * @property verificationParameters Vendor verification parameters
 */
data class OpenMeasurementVendor(
    val vendorKey: String,
    val javascriptResource: String,
    val verificationParameters: String
)
