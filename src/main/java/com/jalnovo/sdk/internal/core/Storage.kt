package com.jalnovo.sdk.internal.core

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.device.DeviceGrant
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * What the SDK keeps on the device between runs: the last remote configuration and the device
 * grant.
 */
interface Storage {
    /**
     * The stored configuration, or null when none is stored or it can't be read.
     */
    fun getConfiguration(transaction: ServiceTransaction, converter: Converter, dustLoggingAllowed: Boolean = false): Configuration?

    fun saveConfiguration(configuration: Configuration, converter: Converter)

    fun getExistingDeviceGrant(): DeviceGrant?

    fun saveDeviceGrant(deviceGrant: DeviceGrant)
}
