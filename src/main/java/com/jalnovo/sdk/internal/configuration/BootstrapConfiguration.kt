package com.jalnovo.sdk.internal.configuration

/**
 * What the app gives the SDK when it creates the session, before any remote configuration exists:
 * who the client is, the application and device it runs in, and where the remote configuration is
 * fetched from (configurationHost, a setting of the app; on this machine a local address).
 */
data class BootstrapConfiguration(
    val clientId: String,
    val environment: String,
    val configurationHost: String,
    val applicationId: String = "",
    val applicationName: String = "",
    val applicationVersion: String = "",
    val applicationRuntime: String = "android",
    val deviceProfile: String = "phone",
    val enableDebugLogging: Boolean = false,
    val ypServiceId: String? = null
) {
    /**
     * The value of the client id header, the client id itself.
     */
    val clientIdHeaderValue: String
        get() = clientId
}
