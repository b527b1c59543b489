/*
 * Carries one vendor's key, JavaScript resource and verification parameters as plain strings.
 */
package com.evtetec.dmp.rust

data class MediaXOpenMeasurementVendor(
    val vendorKey: String,
    val javascriptResource: String,
    val verificationParameters: String
)
