/*
 * Pairs a location sharing status with coordinates; either one may be null.
 */
package com.jalnovo.sdk.location

data class DeviceLocationInfo(
    val locationSharingStatus: LocationSharingStatus?,
    val locationCoordinates: GeoLocation?
)
