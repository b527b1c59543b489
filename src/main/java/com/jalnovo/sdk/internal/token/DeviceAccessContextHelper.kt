package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.TransactionResult
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

/**
 * Gives the device's access context (no user signed in), registering the device when needed.
 */
interface DeviceAccessContextHelper {
    fun getOrCreateDeviceContext(transaction: ServiceTransaction): Single<TransactionResult<AccessContext>>
}
