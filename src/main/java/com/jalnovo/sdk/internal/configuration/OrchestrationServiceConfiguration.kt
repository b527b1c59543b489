/*
 * Describes the orchestration service, whose operations are endpoints of one client. Each property
 * reads its link through the client by operation name, with "orchestration" as the service name.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link

/**
 * The orchestration (GraphQL) service of the remote configuration. Each operation is an endpoint
 * of its client, named as the operation.
 */
data class OrchestrationServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    /**
     * The getters hold no value: every read looks the link up again, so a property reflects the
     * client it is read from. Each operation name must match an endpoint key of the client.
     */
    val query: Link get() = client.getLink("query", SERVICE)
    val registerDevice: Link get() = client.getLink("registerDevice", SERVICE)
    val refreshToken: Link get() = client.getLink("refreshToken", SERVICE)
    val exchangeDeviceGrantForAccessToken: Link get() = client.getLink("exchangeDeviceGrantForAccessToken", SERVICE)
    val exchangeAccountDelegationRefreshToken: Link get() = client.getLink("exchangeAccountDelegationRefreshToken", SERVICE)
    val updateDeviceOperatingSystem: Link get() = client.getLink("updateDeviceOperatingSystem", SERVICE)
    val activeSession: Link get() = client.getLink("activeSession", SERVICE)

    /**
     * Passed with every lookup above.
     */
    private companion object {
        const val SERVICE = "orchestration"
    }
}
