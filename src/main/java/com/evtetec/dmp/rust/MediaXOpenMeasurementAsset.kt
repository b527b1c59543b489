/*
 * Groups Open Measurement vendors with a pod position and a duration in milliseconds.
 */
package com.evtetec.dmp.rust

data class MediaXOpenMeasurementAsset(
    val vendors: List<MediaXOpenMeasurementVendor>,
    val podPosition: MediaXPodPosition,
    val durationMs: Long
)
