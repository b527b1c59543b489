/*
 * Relays HTTP results to native code: finished ADKHttpResponse objects from ADKHttp, and the
 * header arrival OkHttp reports for each call.
 */
package com.jalvivik.nve.player

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Response

class ADKHttpListener() : EventListener() {

    fun onResponse(adkResponse: ADKHttpResponse) { onResponseNative(adkResponse) }

    /**
     * Needs the request tag to be an Int nativeId; headers are passed as one string of name: value
     * lines.
     */
    override fun responseHeadersEnd(call: Call, response: Response) {
        onResponseHeadersNative(
            call.request().tag().toString().toInt(),
            response.code,
            response.headers.toString()
        )
    }

    companion object {
        external private fun onResponseNative(response: ADKHttpResponse)
        external private fun onResponseHeadersNative(nativeId: Int, status: Int, headers: String)
    }
}
