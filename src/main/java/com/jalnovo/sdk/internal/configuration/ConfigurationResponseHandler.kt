package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * The first handler of a configuration fetch: notes the response's status on the transaction and
 * passes the response on to the default handlers.
 */
class ConfigurationResponseHandler(private val transaction: ServiceTransaction) : ResponseHandler {
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        transaction.e(this, "ConfigurationResponse", "status: ${response.status}")
        return Result.success(response)
    }
}
