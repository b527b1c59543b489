package com.jalnovo.sdk.internal.edge.response

import com.jalnovo.sdk.edge.response.SdkResponse
import okhttp3.Response

/**
 * A response of the SDK's own edge client: the [SdkResponse] together with the HTTP response it
 * was read from (null when the call failed before a response came), which the error handlers
 * peek at.
 */
interface InternalSdkResponse : SdkResponse {
    val rawResponse: Response?
}
