package com.jalnovo.sdk.edge.request.data

/**
 * Request body containing binary content of the request.
 */
class BinaryRequestBody(override val contentType: String?, val binaryContent: ByteArray?) : IHttpRequestBody
