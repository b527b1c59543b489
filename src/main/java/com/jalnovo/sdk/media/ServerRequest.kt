/*
 * A JSON-mapped server request: status and the network details are mutable properties, while host,
 * path, method and the optional status code, request id and round-trip time are passed to the
 * DustServerPayload constructor.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.dust.DustServerPayload
import unnamed.JsonClass

@JsonClass(
    generateAdapter = true
)
@Keep
class ServerRequest(
    var status: FetchStatus,
    var serverIP: String?,
    var cdnName: String?,
    var networkType: NetworkType?,
    var timeToFirstByte: Long?,
    var error: NetworkError?,
    host: String,
    path: String,
    method: String,
    statusCode: Int? = null,
    requestId: String? = null,
    roundTripTime: Long? = null
) : DustServerPayload(
    host, path, method, statusCode, requestId, roundTripTime
)
