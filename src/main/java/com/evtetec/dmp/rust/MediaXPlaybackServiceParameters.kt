/*
 * Groups service setup values, and userAgent and logLevel fall back to fixed defaults.
 */
package com.evtetec.dmp.rust

data class MediaXPlaybackServiceParameters(

    val partner: MediaXPartner,
    val platformParameters: MediaXPlatformParameters,
    val userAgent: String = "Android",
    val logLevel: String = "off"
)
