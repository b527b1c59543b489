/*
 * Defines how an SdkRequest is sent for a Result, and builds a URL builder from a base URL plus
 * query parameters.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.response.SdkResponse

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

public interface EdgeClient {
    public suspend fun fetchRequest(sdkRequest: SdkRequest): Result<SdkResponse>
}

/**
 * Parameters are appended in list order, so repeated keys all appear; toHttpUrl throws
 * IllegalArgumentException for a string that is not an http or https URL.
 */
internal fun List<QueryParam>.getHttpUrlBuilder(url: String): HttpUrl.Builder {
    return url.toHttpUrl().newBuilder().apply {
        this@getHttpUrlBuilder.forEach { param ->
            this.addQueryParameter(param.key, param.value)
        }
    }
}
