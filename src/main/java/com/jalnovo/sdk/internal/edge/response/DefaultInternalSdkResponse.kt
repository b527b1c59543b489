package com.jalnovo.sdk.internal.edge.response

import androidx.annotation.VisibleForTesting
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.IHeaders
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import okhttp3.Response
import okio.BufferedSource

/**
 * Default implementation of [InternalSdkResponse].
 * see [InternalSdkResponse] for the kdoc of each public member.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal data class DefaultInternalSdkResponse(
    override val sdkRequest: SdkRequest,
    override val rawResponse: Response?,
    override val headers: IHeaders,
    override val status: Int,
    override val serviceObservation: ServiceObservation,
    override val responseData: BufferedSource? = null,
    override val error: Throwable? = null
) : InternalSdkResponse
