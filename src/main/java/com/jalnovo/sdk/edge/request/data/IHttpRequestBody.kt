package com.jalnovo.sdk.edge.request.data

/**
 * The body of an edge request and its media type; stringContent is null for a body that is no
 * text.
 */
interface IHttpRequestBody {
    val contentType: String?
    val stringContent: String?
        get() = null
}
