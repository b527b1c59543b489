/*
 * Holds an optional bitrate cap and an optional resolution cap, both null by default.
 */
package com.evtetec.dmp.rust

data class MediaXBandwidthLimit(
    val bitrateCap: Long? = null,
    val resolutionCap: MediaXVideoResolution? = null,
)
