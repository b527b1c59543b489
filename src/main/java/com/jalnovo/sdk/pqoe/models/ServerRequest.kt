package com.jalnovo.sdk.pqoe.models

import unnamed.JsonClass

/**
 * Describes a server request and its outcome.
 */
@JsonClass(generateAdapter = true)
data class ServerRequest(
    val cdnName: String,
    val error: NetworkError?,
    val host: String,
    val method: String,
    val networkType: NetworkType,
    val path: String,
    val requestId: String?,
    val roundTripTime: Int?,
    val serverIP: String?,
    val status: FetchStatus,
    val statusCode: Int?,
    val timeToFirstByte: Int?
)
