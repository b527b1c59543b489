package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod

/**
 * The bootstrap address of the remote configuration, built into the SDK: the configuration of a
 * client and environment is read from the host the bootstrap configuration names.
 */
class EmbeddedConfiguration {
    fun getBootstrapEndpoint(bootstrapConfiguration: BootstrapConfiguration): Endpoint {
        val host = bootstrapConfiguration.configurationHost.trimEnd('/')
        return Endpoint(
            url = "$host/configuration/${bootstrapConfiguration.clientId}/${bootstrapConfiguration.applicationRuntime}/" +
                "${bootstrapConfiguration.deviceProfile}/${bootstrapConfiguration.environment}.json",
            method = HttpMethod.GET,
            headers = DefaultEdgeHeaders(),
            completionTimeout = TIMEOUT_SECONDS
        )
    }

    private companion object {
        const val TIMEOUT_SECONDS = 30
    }
}
