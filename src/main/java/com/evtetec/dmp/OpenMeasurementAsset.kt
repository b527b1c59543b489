package com.evtetec.dmp

/**
 * Asset-level Open Measurement information
 *
 * @property vendors Vendors
 * @property podPosition The pod position
 * @property durationMs Asset duration, in milliseconds
 */
data class OpenMeasurementAsset(
    val vendors: List<OpenMeasurementVendor>,
    val podPosition: PodPosition,
    val durationMs: Long
)
