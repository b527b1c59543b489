/*
 * Asks the token provider for a new access token when the server signals it, and always passes the
 * response on.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.common.ITokenProvider
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse

internal class RefreshAccessTokenHandler(
    private val tokenProvider: ITokenProvider
) : ResponseHandler {

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        // Only a header value equal to "true", ignoring case, triggers the refresh.
        if (response.headers.find("X-BAMTech-Refresh-Access-Token").toBoolean()) {
            tokenProvider.refreshAccessToken()
        }

        return Result.success(response)
    }
}
