package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.device.DeviceAttributeProvider
import com.jalnovo.sdk.device.DeviceAttributes
import java.util.UUID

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
    val ypServiceId: String? = null,
    val apiKey: String = "",
    val deviceFamily: String = "android",
    val deviceAttributeProvider: DeviceAttributeProvider = DeviceAttributeProvider {
        DeviceAttributes(emptyList(), null, null, "Android", "n/a", null, null, null, null, null)
    },
    /** The app's settings for the event edge client (the event edge reads none of them yet). */
    val eventEdgeClientSettings: Map<String, Any> = emptyMap(),
    /** Names this run of the SDK in the events it reports (the feature-flag-init event). */
    val activitySessionId: String = UUID.randomUUID().toString()
) {
    /**
     * The device as it registers: its attributes (read anew on each call) with the runtime,
     * family and profile of the application.
     */
    val device: Device
        get() = deviceAttributeProvider.getDeviceAttributes().let {
            Device(it.manufacturer ?: "", it.model ?: "", it.operatingSystem, it, applicationRuntime, deviceFamily, deviceProfile)
        }

    data class Device(
        val manufacturer: String,
        val model: String,
        val os: String,
        val attributes: DeviceAttributes,
        val applicationRuntime: String,
        val deviceFamily: String,
        val deviceProfile: String
    ) {
        val operatingSystem: String
            get() = os

        val operatingSystemVersion: String
            get() = attributes.operatingSystemVersion
    }

    /**
     * The value of the client id header, the client id itself.
     */
    val clientIdHeaderValue: String
        get() = clientId

    /**
     * The source the SDK's event-edge envelopes name: the client, its runtime and device profile.
     */
    fun socketSource(): String = "urn:dss:source:sdk:$applicationRuntime:$deviceProfile:$clientId"
}

/**
 * The template values of the client for the optional headers of identity (GraphQL) requests.
 */
fun BootstrapConfiguration.identityClientIdTemplateMap(): Map<String, String> = mapOf("{clientId}" to clientIdHeaderValue)
