/*
 * Sends a POST through the Edge SDK to the given URL and returns the response body as UTF-8 text.
 * The request carries the playback session id and pbo=true as query parameters, and the SDK's
 * default preparers and handlers.
 */
package com.evtetec.dmp.internal.shield

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.StringRequestBody

class ShieldService constructor(
    private val edgeSdk: EdgeSdk,
) {
    var lastRequestedSdkRequest: SdkRequest? = null
        private set

    suspend fun mediaPayload(url: String, playbackSessionId: String): String? {
        val headers = DefaultEdgeHeaders().apply {
            add("Authorization", "{accessToken}")
        }
        val endpoint = Endpoint(
            url = url,
            method = HttpMethod.POST,
            headers = headers,
            completionTimeout = 15,
        )

        val request = SdkRequest(
            endpoint = endpoint,
            queryParams = listOf(
                QueryParam("pbo", "true"),
                QueryParam("playbackSessionId", playbackSessionId),
            ),
            requestPreparers = edgeSdk.middlewareFactory.defaultRequestPreparers(),
            responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = "",
            ),
        )
        // Stored before execution, so it is set even when the call below throws.
        lastRequestedSdkRequest = request

        // getOrThrow rethrows a failed result, so on failure the caller gets an exception rather
        // than null.
        val response = edgeSdk.executeRequest(request).getOrThrow()

        // Null only when the response carries no data.
        return response.responseData?.readUtf8()
    }
}
