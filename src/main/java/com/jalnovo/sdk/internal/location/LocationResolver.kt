package com.jalnovo.sdk.internal.location

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.location.DeviceLocationInfo
import io.reactivex.Single

/**
 * Gives the location the SDK's requests carry.
 */
interface LocationResolver {
    fun getLocation(transaction: ServiceTransaction, useMacads: Boolean): Single<DeviceLocationInfo>
}
