/*
 * Bundles application, device and SDK descriptions into one serializable object, and its create
 * function fills all three from a ConfigurationProvider, mostly out of the bootstrap
 * configuration.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class FedContext(
    val application: ApplicationContext,
    val device: DeviceContext,
    val sdk: SdkContext
) {
    companion object {

        /**
         * Creates a fed context
         */
        fun create(
            configurationProvider: ConfigurationProvider
        ): FedContext {
            // Read once and reused; clientIdHeaderValue feeds both application.id and
            // sdk.clientId, and device.deviceFamily feeds both modelFamily and sdk.deviceFamily.
            val bootstrapConfig = configurationProvider.bootstrapConfiguration

            // platformId is null when there is no cached configuration, no commonValues, or no
            // platformId entry. platform joins three tokenMap entries with slashes, so entries a,
            // b and c give a/b/c; a lookup returning null becomes the text null in its slot. The
            // sdk version is a fixed literal, not read from configuration.
            return FedContext(
                    application = ApplicationContext(
                        id = bootstrapConfig.clientIdHeaderValue,
                        name = bootstrapConfig.applicationName,
                        version = bootstrapConfig.applicationVersion
                    ),
                device = DeviceContext(
                    manufacturer =  bootstrapConfig.device.manufacturer,
                    model = bootstrapConfig.device.model,
                    modelFamily = bootstrapConfig.device.deviceFamily,
                    platformId = configurationProvider.cachedConfiguration?.commonValues?.let { it["platformId"] },
                    operatingSystem = bootstrapConfig.device.operatingSystem,
                    operatingSystemVersion = bootstrapConfig.device.operatingSystemVersion
                ),
                sdk = SdkContext(
                    platform = configurationProvider.tokenMap["{deviceFamily}"].toString() + "/" +
                            configurationProvider.tokenMap["{applicationRuntime}"].toString() +
                            "/" +
                            configurationProvider.tokenMap["{deviceProfile}"].toString(),
                    version = "22.0.0",
                    clientId = bootstrapConfig.clientIdHeaderValue,
                    deviceFamily = bootstrapConfig.device.deviceFamily
                )
            )
        }
    }
}
