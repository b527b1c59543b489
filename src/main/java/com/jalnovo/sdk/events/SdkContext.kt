/*
 * Identifies the SDK by platform, version, client id and device family, all required strings, and
 * compares instances field by field.
 */
package com.jalnovo.sdk.events

class SdkContext (
    private val platform: String,
    private val version: String,
    private val clientId: String,
    private val deviceFamily: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkContext) return false

        if (platform != other.platform) return false
        if (version != other.version) return false
        if (clientId != other.clientId) return false
        if (deviceFamily != other.deviceFamily) return false

        return true
    }

    /**
     * Computes ((platform*31 + version)*31 + clientId)*31 + deviceFamily over the strings' hash
     * codes, in Int arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + deviceFamily.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdkContext(platform=$platform, version=$version, clientId=$clientId, deviceFamily=$deviceFamily)"
    }
}
