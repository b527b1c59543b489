package com.jalnovo.sdk.edge.request.common.preparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.ITokenProvider

/**
 * Authorizes a request with the current access token: an Authorization header of the endpoint
 * that holds the {accessToken} template gets it filled in; a request without an Authorization
 * header gets a bearer one. With no token the request goes out as it is.
 */
class AuthorizationHeaderPreparer(private val tokenProvider: ITokenProvider) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> = runCatching {
        val token = tokenProvider.getAccessToken() ?: return@runCatching sdkRequest
        val existing = sdkRequest.headers.find { it.key.equals(AUTHORIZATION, ignoreCase = true) }
        if (existing == null) {
            sdkRequest.headers.add(AUTHORIZATION, "Bearer $token")
        } else if (existing.value.contains(ACCESS_TOKEN_TEMPLATE)) {
            sdkRequest.headers.remove(existing.key)
            sdkRequest.headers.add(AUTHORIZATION, existing.value.replace(ACCESS_TOKEN_TEMPLATE, token))
        }
        sdkRequest
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        const val ACCESS_TOKEN_TEMPLATE = "{accessToken}"
    }
}
