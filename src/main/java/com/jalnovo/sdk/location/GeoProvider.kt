package com.jalnovo.sdk.location

import io.reactivex.Single

/**
 * Gives the device's location and whether the user shares it, waiting at most timeout
 * milliseconds.
 */
interface GeoProvider {
    fun getLocation(timeout: Long): Single<out DeviceLocationInfo>
}
