package com.jalnovo.sdk.location

/**
 * A position on the earth, in degrees.
 */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double
)
