package com.evtetec.id.android.core.deviceregistration

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the registered device in memory for the interceptors, telemetry and the bridge.
 */
interface RegisteredDeviceHolder {
    fun get(): RegisteredDevice?
    fun set(device: RegisteredDevice?)
}

internal class IdentityRegisteredDeviceHolder : RegisteredDeviceHolder {
    private val device = AtomicReference<RegisteredDevice?>(null)

    override fun get(): RegisteredDevice? = device.get()

    override fun set(device: RegisteredDevice?) {
        this.device.set(device)
    }
}
