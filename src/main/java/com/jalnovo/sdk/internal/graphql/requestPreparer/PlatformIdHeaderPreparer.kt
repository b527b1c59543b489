package com.jalnovo.sdk.internal.graphql.requestPreparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Provider

/**
 * Adds the platform id of the remote configuration's common values to a request; without one the
 * request goes out as it is.
 */
class PlatformIdHeaderPreparer(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: ConfigurationProvider
) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> = runCatching {
        val platformId = configurationProvider.getCommonValueBlocking(transactionProvider.get(), "platformId")
        if (platformId.isNotBlank()) sdkRequest.headers.add(HEADER, platformId)
        sdkRequest
    }

    private companion object {
        const val HEADER = "X-BAMSDK-Platform-Id"
    }
}
