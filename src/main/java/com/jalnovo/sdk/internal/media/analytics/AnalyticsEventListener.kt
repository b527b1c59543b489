/*
 * Records the timing and response details of one OkHttp call as its events fire. The
 * connection-acquired and response-body-start callbacks each stamp a UTC millisecond time, and
 * timeToFirstByte subtracts one from the other. The peer address of the socket is kept in
 * ipAddress.
 */
package com.jalnovo.sdk.internal.media.analytics

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Response
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class AnalyticsEventListener : EventListener() {
    private var responseCode: Int? = null
    var ipAddress: String? = null
        private set
    private var requestId: String? = null
    private var isCancelled: Boolean? = null
    private var connectionStart: Long? = null
    private var responseBodyStart: Long? = null

    override fun canceled(call: Call) {
        super.canceled(call)
        isCancelled = true
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        connectionStart = DateTime.now(DateTimeZone.UTC).millis
        // Null when the socket has no connected peer address.
        ipAddress = connection.socket().inetAddress?.hostAddress
    }

    val timeToFirstByte: Long?
        get() {
            // The properties are copied into locals because mutable properties can't be
            // smart-cast. The result stays null until both callbacks have run; for example, a
            // connection at 1000 and a body start at 1250 give 250 ms.
            val responseBodyStart = responseBodyStart
            val connectionStart = connectionStart
            return if (responseBodyStart != null && connectionStart != null) {
                responseBodyStart - connectionStart
            } else {
                null
            }
        }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStart = DateTime.now(DateTimeZone.UTC).millis
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        responseCode = response.code
        requestId = response.headers["X-Request-ID"]
    }
}
