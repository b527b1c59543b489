package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.location.DeviceLocationInfo
import com.jalnovo.sdk.location.GeoProvider
import io.reactivex.Single

/**
 * Asks the app's geo provider for the location, waiting at most [TIMEOUT_MILLIS]; a provider that
 * fails or is late gives an unknown location, so requests still go out.
 */
class DefaultLocationResolver(
    private val rxConfigurationProvider: RxConfigurationProvider,
    private val geoProvider: GeoProvider
) : LocationResolver {
    override fun getLocation(transaction: ServiceTransaction, useMacads: Boolean): Single<DeviceLocationInfo> =
        geoProvider.getLocation(TIMEOUT_MILLIS)
            .map<DeviceLocationInfo> { it }
            .onErrorReturnItem(DeviceLocationInfo(null, null))

    private companion object {
        const val TIMEOUT_MILLIS = 1000L
    }
}
