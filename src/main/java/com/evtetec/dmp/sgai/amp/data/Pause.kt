/*
 * Describes one pause entry by id, optional format, index, optional click Uri and a list of open
 * measurement vendors.
 */
package com.evtetec.dmp.sgai.amp.data

import android.net.Uri
import com.evtetec.dmp.OpenMeasurementVendor

data class Pause(
    val id: String,
    val format: String?,
    val index: Int,
    val clickUrl: Uri?,
    val openMeasurementVendors: List<OpenMeasurementVendor>
)
