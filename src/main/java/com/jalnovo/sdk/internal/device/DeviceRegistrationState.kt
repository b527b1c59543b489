/*
 * Lists the three registration states a device can be in: idle, registering and registered.
 */
package com.jalnovo.sdk.internal.device

internal enum class DeviceRegistrationState {
    IDLE,
    REGISTERING,
    REGISTERED
}
