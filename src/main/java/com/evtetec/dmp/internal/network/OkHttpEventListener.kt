/*
 * Records the outcome and timing of one OkHttp call into read-only properties that OkHttp's event
 * hooks fill in. callStart captures the request line, and connectionAcquired starts the clock and
 * records the peer address. responseHeadersEnd stores the status and request id, responseBodyStart
 * measures time to first byte, and callEnd or callFailed closes the call. Durations use wall-clock
 * milliseconds counted from connection acquisition, so DNS and connect time are not included.
 */
package com.evtetec.dmp.internal.network

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Response

class OkHttpEventListener : EventListener() {

    var requestId: String? = null
        private set
    var host: String? = null
        private set
    var path: String? = null
        private set
    var responseCode: Int? = null
        private set
    var method: String? = null
        private set
    var connectionStartTimeMs: Long? = null
        private set
    var connectionEndedTimeMs: Long? = null
        private set
    var responseBodyStartTimeMs: Long? = null
        private set
    var ipAddress: String? = null
        private set
    var roundTripTimeMs: Int? = null
        private set
    var uri: URI? = null
        private set
    /**
     * Set only by connectStart, which OkHttp fires for new connections, so a call served from a
     * pooled connection leaves this false.
     */
    var isConnected: Boolean = false
        private set
    var hasFailed: Boolean? = false
        private set
    var exception: IOException? = null
        private set
    var isCancelled: Boolean = false
        private set

    var msTimeToFirstByte: Long? = null
        private set

    override fun callEnd(call: Call) {
        val now = System.currentTimeMillis()
        // Example: connection acquired at 1000 and call ended at 1250 gives 250. If no connection
        // was ever acquired the value is 0.
        roundTripTimeMs = connectionStartTimeMs?.let { (now - it).toInt() } ?: 0
        connectionEndedTimeMs = now
    }

    override fun callFailed(call: Call, ioe: IOException) {
        hasFailed = true
        exception = ioe
    }

    override fun callStart(call: Call) {
        method = call.request().method
        val url = call.request().url
        uri = url.toUri()
        host = url.host
        path = url.encodedPath
    }

    override fun canceled(call: Call) {
        isCancelled = true
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        isConnected = true
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        connectionStartTimeMs = System.currentTimeMillis()
        // inetAddress is null for an unconnected socket, which leaves ipAddress null.
        ipAddress = connection.socket().inetAddress?.hostAddress
    }

    override fun responseBodyStart(call: Call) {
        val bodyStart = System.currentTimeMillis()
        responseBodyStartTimeMs = bodyStart
        // Example: acquired at 1000 and body started at 1180 gives 180. The result is null when no
        // connection was acquired.
        msTimeToFirstByte =  connectionStartTimeMs?.let { bodyStart - it  }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        responseCode = response.code
        // Header lookup ignores case; the value is null when the response has no such header.
        requestId = response.headers["X-Request-ID"]
    }

}
