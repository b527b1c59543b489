package com.jalnovo.sdk.edge.request.common.preparer

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.internal.edge.ICommonHeadersProvider

/**
 * Adds the common headers to a request; a header the endpoint already sets keeps its value.
 */
class CommonHeadersPreparer(private val commonHeadersProvider: ICommonHeadersProvider?) : RequestPreparer {
    override suspend fun prepareRequest(sdkRequest: SdkRequest): Result<SdkRequest> = runCatching {
        commonHeadersProvider?.getCommonHeaders()?.forEach { (key, value) ->
            if (sdkRequest.headers.find(key) == null) sdkRequest.headers.add(key, value)
        }
        sdkRequest
    }
}
