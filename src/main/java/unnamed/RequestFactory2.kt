/*
 * Turns a `Link` into a `Request` wrapper and later into an OkHttp `Call`. String bodies go from
 * `createStringRequest` through `createRequest` to `buildRequest`, and prebuilt bodies go from
 * `createBodyRequest` straight to `buildRequest`. `buildRequest` parses the URL, adds query
 * parameters and headers, and selects the HTTP method. `toOkHttpCall` then copies the client and
 * applies that request's timeouts and event listener.
 */
package unnamed

import com.jalvivik.core.networking.Link
import com.jalvivik.core.networking.Request
import com.jalvivik.core.networking.handlers.ResponseTransformer
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private fun Link.createRequest(
    client: OkHttpClient,
    transformer: ResponseTransformer,
    contentsBody: String?,
    eventForwarder: Any?,
    eventListener: EventListener?
): Request {
    // The header lookup uses the exact key "Content-Type" and defaults to "application/json". A
    // null `contentsBody` gives an empty body with no media type, and an unparsable content type
    // gives a body with a null media type.
    val okHttpBody = (headers["Content-Type"] ?: "application/json").let { contentType ->
        contentsBody?.let {
            val bytes = it.toByteArray()
            bytes.toRequestBody(contentType.toMediaTypeOrNull(), 0, bytes.size)
        }
    } ?: byteArrayOf().toRequestBody(null, 0, 0)

    return buildRequest(client, transformer, okHttpBody, eventForwarder, eventListener)
}

fun Link.createStringRequest(
    client: OkHttpClient,
    transformer: ResponseTransformer = ResponseTransformerFactory.responseTransformer(),
    contentsBody: String?,
    eventListener: EventListener? = null
): Request {
    return createRequest(client, transformer, contentsBody, null, eventListener)
}

fun Link.createBodyRequest(
    client: OkHttpClient,
    transformer: ResponseTransformer = ResponseTransformerFactory.responseTransformer(),
    okHttpBody: RequestBody = byteArrayOf().toRequestBody(null, 0, 0)
): Request {
    return buildRequest(client, transformer, okHttpBody, null)
}

fun Link.buildRequest(
    client: OkHttpClient,
    transformer: ResponseTransformer = ResponseTransformerFactory.responseTransformer(),
    okHttpBody: RequestBody = byteArrayOf().toRequestBody(null, 0, 0),
    eventForwarder: Any? = null,
    eventListener: EventListener? = null
): Request {
    verify()
    // An unparsable `href` fails with `NetworkRequestException` before any request is built.
    val url = href.toHttpUrlOrNull()?.newBuilder()
        ?: throw NetworkRequestException(cause = IllegalArgumentException("Unable to parse URL"))
    // Each parameter is appended to any query already in `href`, so a repeated name adds a second
    // value instead of replacing the first.
    queryParams.forEach { url.addQueryParameter(it.key, it.value) }

    val okHttpRequest = okhttp3.Request.Builder()
        .url(url.build())
        .headers(headers.toHeaders())
        .apply {
            // The method is upper-cased, so "post" also works. A method not listed leaves the
            // OkHttp builder at its default of GET. GET and HEAD ignore `okHttpBody`.
            when (this@buildRequest.method.uppercase()) {
                "GET" -> get()
                "PUT" -> put(okHttpBody)
                "HEAD" -> head()
                "POST" -> post(okHttpBody)
                "PATCH" -> patch(okHttpBody)
                "DELETE" -> delete(okHttpBody)
            }
        }

    // All four timeouts are passed in seconds.
    return Request(client, okHttpRequest, transformer, timeout, readTimeout, writeTimeout, connectTimeout, TimeUnit.SECONDS, eventForwarder, eventListener)
}

fun toOkHttpCall(request: Request): Call {
    // `newBuilder` shares the original client's connection pool and dispatcher. Only timeouts
    // greater than zero override the client's own: timeout 5 and readTimeout 0 give a 5-second
    // call timeout and keep the client's read timeout.
    val newClient = request.client.newBuilder()
    if (request.timeout > 0L) {
        newClient.callTimeout(request.timeout, request.timeUnit)
    }
    if (request.writeTimeout > 0L) {
        newClient.writeTimeout(request.writeTimeout, request.timeUnit)
    }
    if (request.readTimeout > 0L) {
        newClient.readTimeout(request.readTimeout, request.timeUnit)
    }
    if (request.connectTimeout > 0L) {
        newClient.connectTimeout(request.connectTimeout, request.timeUnit)
    }
    if (request.eventListener != null) {
        newClient.eventListener(request.eventListener!!)
    }
    // `builder.build()` creates a new OkHttp request on every call.
    return newClient.build().newCall(request.builder.build())
}
