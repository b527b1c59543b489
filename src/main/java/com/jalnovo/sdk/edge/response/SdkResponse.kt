package com.jalnovo.sdk.edge.response

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import okio.BufferedSource

/**
 * Represents the SDK's view of a server response
 */
interface SdkResponse {
    /**
     * The server response's http status code
     */
    val status: Int

    /**
     * The server response's headers
     */
    val headers: IHeaders

    /**
     * If an error occurred that caused then request to fail, the error's details would be here
     */
    val error: Throwable?

    /**
     * The [BufferedSource] object that can be used to read the response's stream.
     */
    val responseData: BufferedSource?

    /**
     * The SdkRequest that resulted in this SdkResponse
     */
    val sdkRequest: SdkRequest

    /**
     * The [ServiceObservation] collected for this response
     */
    val serviceObservation: ServiceObservation
}
