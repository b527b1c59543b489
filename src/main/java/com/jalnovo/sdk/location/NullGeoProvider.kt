/*
 * GeoProvider that ignores the timeout and at once emits location info with both fields null.
 */
package com.jalnovo.sdk.location

import io.reactivex.Single

object NullGeoProvider : GeoProvider {
    override fun getLocation(timeout: Long): Single<out DeviceLocationInfo> = Single.just(DeviceLocationInfo(null, null))
}
