/*
 * Contract for a step that processes an SdkResponse and returns a Result.
 */
package com.jalnovo.sdk.edge.response

interface ResponseHandler {
    suspend fun handleResponse(response: SdkResponse): Result<SdkResponse>
}
