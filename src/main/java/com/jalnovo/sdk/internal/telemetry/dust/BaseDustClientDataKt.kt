@file:JvmName("BaseDustClientDataKt")

package com.jalnovo.sdk.internal.telemetry.dust

/**
 * updateDustDevice wraps a `BaseDustClientData` instance so that its `Device` reports the given `platformId`;
 * all other values are read from the wrapped instance on each access.
 */
internal fun BaseDustClientData.updateDustDevice(platformId: String?): BaseDustClientData = object : BaseDustClientData {
    override val sdk: BaseDustClientData.Sdk
        get() = this@updateDustDevice.sdk
    override val application: BaseDustClientData.Application
        get() = this@updateDustDevice.application
    override val device: BaseDustClientData.Device
        get() = this@updateDustDevice.device.withPlatformId(platformId)
    override val correlationIds: MutableMap<String, String>
        get() = this@updateDustDevice.correlationIds
}
