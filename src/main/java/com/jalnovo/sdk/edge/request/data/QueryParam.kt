package com.jalnovo.sdk.edge.request.data

/**
 * One query parameter of an edge request, appended to the URL encoded.
 */
data class QueryParam(val key: String, val value: String)
