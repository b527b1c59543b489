package com.evtetec.dmp.sgai.netlog.event

import java.util.UUID

/**
 * The timings and addresses of one network call, carried as the request's tag and filled in by
 * [NetEventListener] as the call goes on. Each time is the listener's clock reading when the
 * phase was reported; a phase that never happened stays null.
 */
class NetEventInfo {
    var callStart: Long? = null
    var callEnd: Long? = null
    var callFailed: Long? = null
    var proxySelectStart: Long? = null
    var proxySelectEnd: Long? = null
    var dnsStart: Long? = null
    var dnsEnd: Long? = null
    var connectStart: Long? = null
    var secureConnectStart: Long? = null
    var secureConnectEnd: Long? = null
    var connectEnd: Long? = null
    var connectFailed: Long? = null
    var requestHeadersStart: Long? = null
    var requestHeadersEnd: Long? = null
    var requestBodyStart: Long? = null
    var requestBodyEnd: Long? = null
    var requestFailed: Long? = null
    var responseHeadersStart: Long? = null
    var responseHeadersEnd: Long? = null
    var responseBodyStart: Long? = null
    var responseBodyEnd: Long? = null
    var responseFailed: Long? = null

    var ip: String? = null
    var host: String? = null
    var path: String? = null
    var method: String? = null
    var requestId: String? = null
    var statusCode: Int? = null

    companion object {
        /** A new id for a request's X-Request-ID header. */
        fun generateRequestId(): String = UUID.randomUUID().toString()
    }
}
