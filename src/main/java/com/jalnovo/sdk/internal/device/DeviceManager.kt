package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.token.AccessContext

/**
 * Gives this device's grant with an access token for it: the stored grant exchanged for a token,
 * or a new registration of the device. resetDeviceGrant drops the stored grant and registers
 * again. Each token got is handed to updateAccessToken.
 */
interface DeviceManager {
    fun getDeviceGrant(transaction: ServiceTransaction, updateAccessToken: (AccessContext) -> Unit): GrantTokenPair

    fun resetDeviceGrant(transaction: ServiceTransaction, updateAccessToken: (AccessContext) -> Unit): GrantTokenPair
}
