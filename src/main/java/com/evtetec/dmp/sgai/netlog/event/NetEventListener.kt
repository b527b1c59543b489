package com.evtetec.dmp.sgai.netlog.event

import com.evtetec.dmp.sgai.netlog.TimeProvider
import com.evtetec.dmp.sgai.netlog.TimeProviderImpl
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * A Network Event Listener that adds the timing of different network requests to a [NetEventInfo] that is held
 * in the [okhttp3.Call] tag. The timing updating is populated by an [TimeProvider].
 */
/**
 * Constructor for the NetEventListener
 *
 * @param timeProvider A [TimeProvider] that supplies the elapsed real time.
 */
class NetEventListener(private val timeProvider: TimeProvider = TimeProviderImpl()) : EventListener() {

    /**
     * Every callback reads the tag through this, so each one throws IllegalAccessException if the
     * request lacks a NetEventInfo tag.
     */
    private val Call.info: NetEventInfo
        get() = request().tag(NetEventInfo::class.java) ?: throw IllegalAccessException("Missing NetEventInfo In Request")

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun callEnd(call: Call) {
        // All stamps come from the one TimeProvider, so subtracting a start field from its end
        // field gives that phase's duration in the provider's units.
        call.info.callEnd = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param ioe An IOException that occurred from the connection call from OkHttp
     */
    override fun callFailed(call: Call, ioe: IOException) {
        // Set in place of callEnd when the call fails; OkHttp reports one or the other for a call.
        call.info.callFailed = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun callStart(call: Call) {
        call.info.callStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param inetSocketAddress An Internet Socket Address from okhttp to a connection address
     * @param proxy A Proxy address represented by OkHttp
     * @param protocol A Protocol that OkHttp provides
     */
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        call.info.apply {
            this.connectEnd = timeProvider.elapsedRealtime()
            // Raw address bytes, one per element; an IPv6 address yields 16 dot-separated numbers
            // rather than colon groups.
            val inetIP = inetSocketAddress.address.address.asIterable()
            val ipList: MutableList<String> = mutableListOf()
            inetIP.forEach {
                // Kotlin bytes are signed, so the mask turns -64 into 192 before it is printed.
                ipList.add((it.toInt() and 0xFF).toString())
            }
            this.ip = ipList.joinToString(".")
        }
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param inetSocketAddress An Internet Socket Address from okhttp to a connection address
     * @param proxy A Proxy address represented by OkHttp
     * @param protocol A Protocol that OkHttp provides
     * @param ioe An IOException from OkHttp
     */
    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        call.info.connectFailed = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param inetSocketAddress An Internet Socket Address from okhttp to a connection address
     * @param proxy A Proxy address represented by OkHttp
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // Each new connection attempt overwrites this, so after a retry on another route the stamp
        // reflects the latest attempt.
        call.info.connectStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param domainName The domain name called into
     * @param inetAddressList A list of IP addresses from a DNS
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        call.info.dnsEnd = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param domainName The domain name called into
     */
    override fun dnsStart(call: Call, domainName: String) {
        call.info.dnsStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param url A URL from an OkHttp request
     * @param proxies A list of Proxies from an OkHttp proxy selection to use
     */
    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        call.info.proxySelectEnd = timeProvider.elapsedRealtime()
    }


    /**
     * @param call A call that represents a connection from OkHttp
     * @param url A URL from an OkHttp request
     */
    override fun proxySelectStart(call: Call, url: HttpUrl) {
        call.info.proxySelectStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param byteCount The number of bytes for the request
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        call.info.requestBodyEnd = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun requestBodyStart(call: Call) {
        call.info.requestBodyStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param ioe An IOException from OkHttp
     */
    override fun requestFailed(call: Call, ioe: IOException) {
        call.info.requestFailed = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param request A Request from OkHttp
     */
    override fun requestHeadersEnd(call: Call, request: Request) {
        call.info.apply {
            this.requestHeadersEnd = timeProvider.elapsedRealtime()
            // Host, path, method and request ID are taken from the request OkHttp reports here,
            // not from the call's original request.
            this.host = request.url.host
            // Segments are joined without a leading slash: /a/b becomes a/b, and /a/b/ becomes
            // a/b/ because its last segment is empty.
            this.path = request.url.pathSegments.joinToString("/")
            this.method = request.method
            // Null when the request has no X-Request-ID header.
            this.requestId = request.header("X-Request-ID")
        }
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun requestHeadersStart(call: Call) {
        call.info.requestHeadersStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param byteCount The number of bytes in the response
     */
    override fun responseBodyEnd(call: Call, byteCount: Long) {
        call.info.responseBodyEnd = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun responseBodyStart(call: Call) {
        call.info.responseBodyStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param ioe An IOException from OkHttp
     */
    override fun responseFailed(call: Call, ioe: IOException) {
        call.info.responseFailed = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param response A Response from OkHttp
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        call.info.apply {
            this.responseHeadersEnd = timeProvider.elapsedRealtime()
            // Set only once response headers arrive; a call that fails earlier never sets
            // statusCode here.
            statusCode = response.code
        }
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun responseHeadersStart(call: Call) {
        call.info.responseHeadersStart = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     * @param handshake A Handshake from OkHttp
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // Only the time is recorded, so a null handshake is never read.
        call.info.secureConnectEnd = timeProvider.elapsedRealtime()
    }

    /**
     * @param call A call that represents a connection from OkHttp
     */
    override fun secureConnectStart(call: Call) {
        call.info.secureConnectStart = timeProvider.elapsedRealtime()
    }
}
