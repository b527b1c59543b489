package com.evtetec.dmp.sgai.ext

import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest

/** A pod's request, or an empty one (no host, path or timings) for a pod that made none. */
internal fun ServerRequest?.orEmpty(): ServerRequest = this ?: ServerRequest(
    cdnName = "",
    error = null,
    host = "",
    method = "",
    networkType = NetworkType.unknown,
    path = "",
    requestId = null,
    roundTripTime = null,
    serverIP = null,
    status = FetchStatus.cancelled,
    statusCode = null,
    timeToFirstByte = null,
)
