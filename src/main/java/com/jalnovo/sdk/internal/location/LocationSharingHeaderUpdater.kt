package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.location.DeviceLocationInfo

/**
 * The template values of a location for the optional headers of a request: the sharing status
 * and, when known, the coordinates. A header whose template gets no value is left out.
 */
class LocationSharingHeaderUpdater {
    fun updateLocationHeaders(location: DeviceLocationInfo): Map<String, String> = buildMap {
        location.locationSharingStatus?.let { put("{locationSharingStatus}", it.status) }
        location.locationCoordinates?.let {
            put("{latitude}", it.latitude.toString())
            put("{longitude}", it.longitude.toString())
        }
    }
}
