package com.jalnovo.sdk.device

/**
 * Gives the attributes the device registers with (maker, model, system, device ids).
 */
fun interface DeviceAttributeProvider {
    fun getDeviceAttributes(): DeviceAttributes
}
