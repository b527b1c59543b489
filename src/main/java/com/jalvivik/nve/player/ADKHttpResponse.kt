/*
 * Mutable result shared between an ADKHttp call and native code; status stays 500 until a callback
 * sets it.
 */
package com.jalvivik.nve.player

import java.net.HttpURLConnection

data class ADKHttpResponse(val nativeId: Int, val requestUrl: String) {

    var status: Int = HttpURLConnection.HTTP_INTERNAL_ERROR
    var body: ByteArray = ByteArray(0)
    var headers: Array<String?> = arrayOfNulls(0)
    var effectiveUrl: String = requestUrl

}
