package com.jalnovo.sdk.internal.device

/**
 * The device graph's shared objects: the holder of the device's registration stage.
 */
class DefaultGraphQlDeviceManagerModule {
    /**
     * Where the device is in its registration, shared by the device manager's calls.
     */
    class DeviceStateHolder {
        @Volatile
        internal var state: DeviceRegistrationState = DeviceRegistrationState.IDLE
    }
}
