/*
 * Groups the application, device and SDK contexts into one value. Equality and hashing delegate to
 * each part's own equals and hashCode, so two instances match only when all three contexts are
 * equal field by field.
 */
package com.jalnovo.sdk.events

class FedContext (
    private val application: ApplicationContext,
    private val device: DeviceContext,
    private val sdk: SdkContext
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FedContext) return false
        if (application != other.application) return false
        if (device != other.device) return false
        if (sdk != other.sdk) return false
        return true
    }

    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + sdk.hashCode()
        return result
    }

    override fun toString(): String {
        return "FedContext(application=$application, device=$device, sdk=$sdk)"
    }
}
