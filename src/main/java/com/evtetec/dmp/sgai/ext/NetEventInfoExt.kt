/*
 * Turns a logged network event and its optional failure into a QoE ServerRequest record.
 * toServerRequest gathers the event's identity and timing fields and maps the connection type
 * through toNetworkType. It classifies the throwable twice: toFetchStatus gives a fetch status,
 * and toNetworkError gives a NetworkError when a throwable is present. A null throwable yields a
 * completed status and no error.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import com.evtetec.dmp.sgai.nettype.NetType
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkError
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

/**
 * Only null counts as completed, and ConnectException means no network; every other throwable is
 * reported as cancelled.
 */
internal fun Throwable?.toFetchStatus(): FetchStatus = when {
    this == null -> FetchStatus.completed
    this is ConnectException -> FetchStatus.noNetwork
    else -> FetchStatus.cancelled
}

/**
 * Order matters here: SSLHandshakeException must be checked before SSLException, and each specific
 * IOException subtype before the IOException catch-all, or they would be misclassified.
 */
internal fun Throwable.toNetworkError(wasConnected: Boolean): NetworkError = when {
    this is SocketTimeoutException -> NetworkError.timeout
    // wasConnected separates a DNS failure after a connection was made from having no connection
    // at all.
    this is UnknownHostException -> if (wasConnected) NetworkError.dns else NetworkError.notConnected
    this is SSLHandshakeException -> if (this.cause is EOFException) {
        // A handshake cut short by the peer is treated as a lost connection
        NetworkError.notConnected
    } else {
        NetworkError.prohibited
    }
    this is SSLException -> NetworkError.prohibited
    this is HttpException -> {
        if (this.code() == HttpURLConnection.HTTP_FORBIDDEN) {
            NetworkError.prohibited
        } else {
            NetworkError.unknown
        }
    }
    this is ConnectException -> NetworkError.notConnected
    this is ProtocolException -> NetworkError.notConnected
    this is StreamResetException -> NetworkError.notConnected
    this is IOException -> NetworkError.notConnected
    else -> NetworkError.unknown
}

/**
 * Convert NetEventInfo instance to a ServerRequest.
 * @param netType network type
 * @param t throwable to get network status info
 */
internal fun NetEventInfo.toServerRequest(
    netType: NetType,
    t: Throwable? = null,
): ServerRequest {
    val requestId = requestId
    val ip = ip
    val requester = host.orEmpty()
    val path = path.orEmpty()
    // A null or blank method defaults to GET, which is lowercased below.
    val method = method?.takeUnless { it.isBlank() } ?: "GET"
    val responseStatus = statusCode
    // Missing timings count as zero, and negative spans clamp to 0; for example, headers at 100
    // and body start at 350 give 250.
    val latency =
        (responseBodyStart.orZero() - requestHeadersStart.orZero()).coerceAtLeast(0L).toInt()
    val responseBytes =
        (responseBodyEnd.orZero() - requestHeadersStart.orZero()).coerceAtLeast(0L).toInt()
    val networkType = netType.toNetworkType()
    val fetchStatus = t.toFetchStatus()
    // A recorded connectStart is taken as proof that a connection was made.
    val networkError = t?.toNetworkError(connectStart != null)
    val adParams = "null"
    return ServerRequest(
        cdnName = adParams,
        error = networkError,
        host = requester,
        method = method.lowercase(),
        networkType = networkType,
        path = path,
        requestId = requestId,
        roundTripTime = responseBytes,
        serverIP = ip,
        status = fetchStatus,
        statusCode = responseStatus,
        timeToFirstByte = latency,
    )
}
