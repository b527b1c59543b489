package com.jalnovo.sdk.edge.request.data

/**
 * Request body containing String-based content of the request.
 */
data class StringRequestBody (override val contentType:String?, override val stringContent:String?): IHttpRequestBody
